/*
 * Renders each HeadhunterItem into one row of the layout passed in, setting a title, a content
 * text and a logo image.
 */
package in.mc.recruit.main.customer.dynamic;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import in.mc.recruit.R;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.StringUtils;

public class HeadhunterAdapter extends BaseQuickAdapter<HeadhunterModel.HeadhunterItem, BaseViewHolder> {
    private Context context;
    public HeadhunterAdapter(int layoutResId, @Nullable List<HeadhunterModel.HeadhunterItem> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    /**
     * Every field is set even when its value is empty, because rows are recycled and would
     * otherwise keep the previous item's text or image.
     */
    @Override
    public void convert(BaseViewHolder helper, HeadhunterModel.HeadhunterItem item) {
        if(!StringUtils.isEmpty(item.getTitle()))
            helper.setText(R.id.title,item.getTitle());
        else
            helper.setText(R.id.title,"");
        if(!StringUtils.isEmpty(item.getContent()))
            helper.setText(R.id.content,item.getContent());
        else
            helper.setText(R.id.content,"");
        if(!StringUtils.isEmpty(item.getLogo()))
            ImageLoader.loadCompanyImage(context.getApplicationContext(),item.getLogo(),(ImageView) helper.getView(R.id.logo));
        else
            ((ImageView) helper.getView(R.id.logo)).setImageDrawable(null);
    }
}
