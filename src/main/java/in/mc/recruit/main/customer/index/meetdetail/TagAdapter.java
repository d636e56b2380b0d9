/*
 * Binds a list of plain strings to rows, writing each string into the row's tagName text view.
 */
package in.mc.recruit.main.customer.index.meetdetail;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import in.mc.recruit.R;

import java.util.List;

public class TagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TagAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Called once per row. The string is shown as is, with no formatting.
     */
    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tagName,item);
    }
}
