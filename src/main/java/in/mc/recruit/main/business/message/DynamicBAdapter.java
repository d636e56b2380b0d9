/*
 * Draws one system-message row: the avatar image, a viewed or unviewed label chosen by isview, the
 * content and the date.
 */
package in.mc.recruit.main.business.message;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dj.basemodule.view.HasRoundImageView;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.dynamic.DynamicBean;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.StringUtils;

/**
 * 动态框
 */
public class DynamicBAdapter extends BaseQuickAdapter<DynamicBean, BaseViewHolder> {

    public DynamicBAdapter(int layoutResId, @Nullable List<DynamicBean> data) {
        // The adapter uses the given list as its data, so the activity's changes show after a
        // notify call.
        super(layoutResId, data);
    }

    /**
     * isview 1 shows the unviewed label, and any other value shows the viewed label. Empty content
     * or date clears the text of its view.
     */
    @Override
    public void convert(BaseViewHolder helper, DynamicBean item) {
        HasRoundImageView UserAvatar = (HasRoundImageView) helper.getView(R.id.userAvatar);
        TextView look = (TextView) helper.getView(R.id.look);
        TextView content = (TextView) helper.getView(R.id.content);
        TextView time = (TextView) helper.getView(R.id.time);

        if (item.getIsview() == 1) {
            look.setText("查看");
        } else {
            look.setText("已查看");
        }
        // mContext is the adapter's context, and the image loads into the avatar view.
        ImageLoader.loadHeadImage(mContext, item.getImg(), UserAvatar);
        // Text is set even when empty, because rows are recycled and would otherwise keep an
        // earlier item's text.
        if (!StringUtils.isEmpty(item.getContent()))
            content.setText(item.getContent());
        else
            content.setText("");
        if (!StringUtils.isEmpty(item.getDate()))
            time.setText(item.getDate());
        else
            time.setText("");
    }
}
