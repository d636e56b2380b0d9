/*
 * Shows each plain string of the list in the row's jobName view, inside the layout passed to the
 * constructor.
 */
package in.mc.recruit.main.customer.jobsearch;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import in.mc.recruit.R;

import java.util.List;

import unnamed.StringUtils;

public class SearchTagAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

    public SearchTagAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // A null or empty string leaves the view unwritten.
        if(!StringUtils.isEmpty(item)){
            helper.setText(R.id.jobName,item);
        }
    }
}
