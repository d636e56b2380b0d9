/*
 * Shows each keyword model's word in the row's keyWord view, inside the layout passed to the
 * constructor.
 */
package in.mc.recruit.main.customer.jobsearch;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import in.mc.recruit.R;

import java.util.List;

import unnamed.StringUtils;

public class KeyWordsAdapter extends BaseQuickAdapter<KeyWordsModel,BaseViewHolder>{

    public KeyWordsAdapter(int layoutResId, @Nullable List<KeyWordsModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, KeyWordsModel item) {
        // When the word is null or empty, the view is not written at all.
        if(!StringUtils.isEmpty(item.getWord())){
            helper.setText(R.id.keyWord, item.getWord());
        }
    }
}
