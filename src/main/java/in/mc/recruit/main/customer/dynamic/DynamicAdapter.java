/*
 * Fills one list row per DynamicBean: a round avatar loaded through ImageLoader, the content text,
 * the date and a view-status label. When isview is 1 the label shows an outlined "查看" (view). Any
 * other value shows a gray "已查看" (viewed), which is what DynamicActivity relies on after it sets
 * isview to 2.
 */
package in.mc.recruit.main.customer.dynamic;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import in.mc.recruit.R;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.StringUtils;

public class DynamicAdapter extends BaseQuickAdapter<DynamicBean,BaseViewHolder> {
    public DynamicAdapter(int layoutResId, @Nullable List<DynamicBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, DynamicBean item) {
        CircleImageView userAvatar = helper.getView(R.id.userAvatar);
        TextView tvContent = helper.getView(R.id.content);
        TextView tvTime = helper.getView(R.id.time);
        TextView tvLook = helper.getView(R.id.look);
        // Both branches set the text and the background, so a recycled row never keeps the
        // previous item's label.
        if(item.getIsview()==1){
            tvLook.setBackgroundResource(R.drawable.stand_3dp_storke);
            tvLook.setText("查看");
        }else{
            tvLook.setBackgroundResource(R.drawable.stand_3dp_gray);
            tvLook.setText("已查看");
        }
        ImageLoader.loadHeadImage(mContext,item.getImg(),userAvatar);
        // Empty content or date clears the text, so a reused holder shows nothing stale.
        if(!StringUtils.isEmpty(item.getContent())){
            tvContent.setText(item.getContent());
        }else{
            tvContent.setText("");
        }
        if(!StringUtils.isEmpty(item.getDate())){
            tvTime.setText(item.getDate());
        }else{
            tvTime.setText("");
        }

    }
}
