/*
 * Binds each ExcellentUserModel to a row with an avatar, a name, a summary of likes and answers,
 * and an ask button whose look and enabled state follow askYN. Clicks on the button and on the
 * avatar go to an optional ItemClickListener, with the holder's layout position. That position
 * counts any header view the adapter holds, which is why ExcellentanswerFragment, which adds one
 * header, subtracts one.
 */
package in.mc.recruit.main.customer.qacommunity.excellentanswer;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import in.mc.recruit.R;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.StringUtils;

public class ExcellentanswerAdapter extends BaseQuickAdapter<ExcellentUserModel,BaseViewHolder> {
    private ItemClickListener listener;
    public ExcellentanswerAdapter(int layoutResId,@Nullable List<ExcellentUserModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ExcellentUserModel item) {

        CircleImageView userAvatar = (CircleImageView)helper.getView(R.id.userAvatar);
        ImageView ivFocus = (ImageView) helper.getView(R.id.ivFocus);
        TextView userName = (TextView)helper.getView(R.id.userName);
        TextView tvFocus = (TextView)helper.getView(R.id.tvFocus);
        TextView likeCount = (TextView)helper.getView(R.id.likeCount);
        LinearLayout focus = (LinearLayout) helper.getView(R.id.focus);

        // Appends an image-processing query to the photo URL that asks for a 90 by 90 fill resize.
        ImageLoader.loadHeadImage(mContext,item.getPhotourl() + "?x-oss-process=image/resize,m_fill,h_90,w_90",userAvatar);
        // An empty or missing name leaves the text view unchanged.
        if(!StringUtils.isEmpty(item.getUsername())){
            userName.setText(item.getUsername());
        }
        // For example, 12 likes and 3 answers give 获得12个赞同,回答了3个问题.
        likeCount.setText("获得" + item.getLikecount() + "个赞同,回答了"+ item.getAnswernum()+ "个问题");

        // Only askYN equal to 1 shows the enabled 提问 button with its icon. Any other value,
        // including 0, shows the grey, disabled 已提问 state.
        if(item.getAskYN() != 1){
            tvFocus.setText("已提问");
            tvFocus.setTextColor(ContextCompat.getColor(mContext,R.color.coloda3a3));
            ivFocus.setVisibility(View.GONE);
            //已提问
            focus.setBackgroundResource(R.drawable.stand_12dp_f0f0f0);
            focus.setEnabled(false);
        }else{
            tvFocus.setText("提问");
            tvFocus.setTextColor(ContextCompat.getColor(mContext,R.color.mainTextColor2));
            ivFocus.setVisibility(View.VISIBLE);
            //未提问
            focus.setBackgroundResource(R.drawable.stand_12dp_origin_shape);
            focus.setEnabled(true);
        }

        // Listeners are set again on every bind, and they read the position from the holder at
        // click time rather than keeping the position from bind time.
        focus.setOnClickListener(view -> {
            handleFocusClick(helper,view);
        });
        userAvatar.setOnClickListener(view -> {//用户头像点击事件
            handleAvatarClick(helper,view);
        });
    }
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener{
        /**
         * @param position 列表选中位置
         */
        void onFocusClick(int position);

        /**
         * 用户头像item事件监听
         * @param position
         */
        void onAvatarClick(int position);
    }

    private void handleFocusClick(BaseViewHolder helper, View view){
        // When no listener is set, the click is ignored.
        if(listener != null){
            listener.onFocusClick(helper.getLayoutPosition());
        }
    }

    private void handleAvatarClick(BaseViewHolder helper, View view){
        if(listener != null){
            listener.onAvatarClick(helper.getLayoutPosition());
        }
    }
}
