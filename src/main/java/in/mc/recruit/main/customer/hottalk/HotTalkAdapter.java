/*
 * Binds each HotTalkModel to a list row for HotTalkActivity: content and username text plus a
 * round avatar loaded from the photo URL.
 */
package in.mc.recruit.main.customer.hottalk;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import in.mc.recruit.R;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.StringUtils;

public class HotTalkAdapter extends BaseQuickAdapter<HotTalkModel, BaseViewHolder> {

    public HotTalkAdapter(int resId,@Nullable List<HotTalkModel> data){
        super(resId,data);
    }

    @Override
    public void convert(BaseViewHolder helper, HotTalkModel item) {
        CircleImageView avatar = helper.getView(R.id.avatar);
        TextView nameTv = helper.getView(R.id.name);
        TextView contentTv = helper.getView(R.id.content);
        // Content and name are written when they are non-empty and cleared otherwise.
        if(!StringUtils.isEmpty(item.getContent())) {
            contentTv.setText(item.getContent());
        } else {
            contentTv.setText("");
        }
        if(!StringUtils.isEmpty(item.getUsername())){
            nameTv.setText(item.getUsername());
        } else {
            nameTv.setText("");
        }
        // mContext is the adapter's context. The avatar goes through ImageLoader's head-image
        // routine even when photourl is empty or null, leaving that case to ImageLoader.
        ImageLoader.loadHeadImage(mContext,item.getPhotourl(),avatar);
    }

}
