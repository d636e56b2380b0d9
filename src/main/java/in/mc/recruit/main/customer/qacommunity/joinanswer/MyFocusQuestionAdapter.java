/*
 * Renders each problem row and forwards taps on it. convert styles the follow button from followYN
 * and fills in the title, username and a resized avatar. Taps on the title, follow button and
 * avatar go to one ItemActionListener as adapter positions. The adapter never changes followYN
 * itself, so the listener's owner must update the item and notify the adapter for the button to
 * change.
 */
package in.mc.recruit.main.customer.qacommunity.joinanswer;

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
import in.mc.recruit.main.customer.qacommunity.jobhuntingproblemm.ProblemListModel;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.StringUtils;

public class MyFocusQuestionAdapter extends BaseQuickAdapter<ProblemListModel,BaseViewHolder> {
    /**
     * Stays null until setItemActionListener is called; until then all row taps are ignored.
     */
    private ItemActionListener listener;

    public MyFocusQuestionAdapter(int layoutResId, @Nullable List<ProblemListModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ProblemListModel item) {
        // Views are looked up on every bind and listeners are attached again each time, replacing
        // those from the row's previous item.
        LinearLayout focusLayout = (LinearLayout) helper.getView(R.id.focus);
        ImageView questionAvatat = (CircleImageView) helper.getView(R.id.questionAvatat);
        ImageView ivFocus = (ImageView) helper.getView(R.id.ivFocus);
        TextView questionTitle = (TextView) helper.getView(R.id.questionTitle);
        TextView questionUsername = (TextView) helper.getView(R.id.questionUsername);
        TextView tvFocus = (TextView) helper.getView(R.id.tvFocus);
        // 设置状态
        if(item.getFollowYN() == 1) {
            tvFocus.setText("已关注");
            tvFocus.setTextColor(ContextCompat.getColor(mContext, R.color.coloda3a3));
            ivFocus.setVisibility(View.GONE);
            focusLayout.setBackgroundResource(R.drawable.stand_12dp_f0f0f0);
        }else{
            tvFocus.setText("关注");
            tvFocus.setTextColor(ContextCompat.getColor(mContext, R.color.mainTextColor2));
            ivFocus.setVisibility(View.VISIBLE);
            focusLayout.setBackgroundResource(R.drawable.stand_12dp_origin_shape);
        }
        // 设置标题
        if (!StringUtils.isEmpty(item.getContent())) {
            questionTitle.setText(item.getContent());
        } else {
            questionTitle.setText("");
        }
        //设置用户名
        if (!StringUtils.isEmpty(item.getUsername())) {
            questionUsername.setText(item.getUsername());
        } else {
            questionUsername.setText("");
        }
        // 设置用户头像
        if (!StringUtils.isEmpty(item.getPhotourl())) {
            // Appends an image-processing query to the photo URL that asks for a 60 by 60 fill
            // resize.
            ImageLoader.loadHeadImage(mContext.getApplicationContext(),item.getPhotourl() + "?x-oss-process=image/resize,m_fill,h_60,w_60", questionAvatat);
        } else {
            // Clears the image so a recycled row does not show the previous item's avatar.
            questionAvatat.setImageDrawable(null);
        }
        // The lambdas capture the holder rather than a position, so the position is read when the
        // tap happens.
        questionTitle.setOnClickListener((v) -> {
            onTitleClick(helper,v);
        });
        focusLayout.setOnClickListener((v) -> {
            onFollowClick(helper,v);
        });
        questionAvatat.setOnClickListener((v) -> {
            onAvatarClick(helper,v);
        });
    }

    private void onFollowClick(BaseViewHolder helper, View v) {
        if (listener != null) {
            // getLayoutPosition gives the row's current place in the layout, which is then passed
            // to the listener.
            int position = helper.getLayoutPosition();
            listener.onFollowClick(position);
        }
    }
    private void onTitleClick(BaseViewHolder helper, View view) {
        if (listener != null) {
            int position = helper.getLayoutPosition();
            // A tap on the title is reported as an item click.
            listener.onItemClick(position);
        }
    }
    private void onAvatarClick(BaseViewHolder helper, View view) {
        if (listener != null) {
            int position = helper.getLayoutPosition();
            listener.onAvatarClick(position);
        }
    }

    public void setItemActionListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Each method receives the adapter position of the tapped row.
     */
    public interface ItemActionListener {

        void onFollowClick(int position);
        void onItemClick(int position);
        void onAvatarClick(int position);
    }
}
