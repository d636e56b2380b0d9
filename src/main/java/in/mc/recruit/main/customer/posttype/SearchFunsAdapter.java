/*
 * Fills each search-result row from a FunsData item, putting its name and parent name into two
 * text views of the row layout passed to the constructor.
 */
package in.mc.recruit.main.customer.posttype;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import in.mc.recruit.R;
import in.mc.recruit.splash.FunsData;

import java.util.List;

import unnamed.StringUtils;

public class SearchFunsAdapter extends BaseQuickAdapter<FunsData, BaseViewHolder> {

	public SearchFunsAdapter(int layoutResId, @Nullable List<FunsData> data) {
		super(layoutResId, data);
	}

	@Override
	public void convert(BaseViewHolder helper, FunsData item) {
		// If the name is empty, the text view is cleared.
		helper.setText(R.id.name, StringUtils.isEmpty(item.getName()) ? "" : item.getName());
		// When StringUtils.isEmpty reports the parent name empty, the type view is given an empty
		// string instead.
		helper.setText(R.id.type, StringUtils.isEmpty(item.getParentname()) ? "" : item.getParentname());
	}
}
