/*
 * Binds each question in the job-hunting problem list to a row showing the follow state, the
 * question text and author, the avatar, and either the first answer or an add-answer prompt. Each
 * tap on the title, the follow button, the add-answer area or the avatar is forwarded to the
 * ProblemActionListener set through setListener, as the row's current layout position. With no
 * listener set, taps do nothing.
 */
package in.mc.recruit.main.customer.qacommunity.jobhuntingproblemm;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import in.mc.recruit.R;

import java.util.List;

import jaydenxiao.com.expandabletextview.ExpandableTextView2;

import unnamed.ImageLoader;
import unnamed.StringUtils;

public class JobHuntingProblemAdapter extends BaseQuickAdapter<ProblemListModel, BaseViewHolder> {

    private ProblemActionListener listener;

    public JobHuntingProblemAdapter(int layoutResId, @Nullable List<ProblemListModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ProblemListModel item) {


        RelativeLayout answerLayout = helper.getView(R.id.answerLayout);
        LinearLayout addAnswerLayout = helper.getView(R.id.addAnswerLayout);

        LinearLayout focusLayout = helper.getView(R.id.focus);
        CircleImageView questionAvatat = helper.getView(R.id.questionAvatat);
        ImageView ivGoodAnswer = helper.getView(R.id.ivGoodAnswer);
        ImageView ivFocus = helper.getView(R.id.ivFocus);

        ExpandableTextView2 jd = helper.getView(R.id.jd);
        TextView questionTitle = helper.getView(R.id.questionTitle);
        TextView questionUsername = helper.getView(R.id.questionUsername);
        TextView answerUsername = helper.getView(R.id.answerUsername);
        TextView tvFocus = helper.getView(R.id.tvFocus);
        // A followYN of 1 shows the followed label in the muted color with no icon; any other
        // value shows the follow prompt, its icon and the other background.
        if (item.getFollowYN() == 1) {
            tvFocus.setText("已关注");
            tvFocus.setTextColor(ContextCompat.getColor(mContext, R.color.coloda3a3));
            ivFocus.setVisibility(View.GONE);
            focusLayout.setBackgroundResource(R.drawable.stand_12dp_f0f0f0);
        } else {
            tvFocus.setText("关注");
            tvFocus.setTextColor(ContextCompat.getColor(mContext, R.color.mainTextColor2));
            ivFocus.setVisibility(View.VISIBLE);
            focusLayout.setBackgroundResource(R.drawable.stand_12dp_origin_shape);
        }
        // Empty or null content clears the text rather than leaving the previous row's title.
        if (!StringUtils.isEmpty(item.getContent())) {
            questionTitle.setText(item.getContent());
        } else {
            questionTitle.setText("");
        }
        if (!StringUtils.isEmpty(item.getUsername())) {
            questionUsername.setText(item.getUsername());
        } else {
            questionUsername.setText("");
        }
        // Appends resize parameters for the image service, asking for a 60 by 60 filled thumbnail
        // instead of the full image.
        ImageLoader.loadHeadImage(mContext.getApplicationContext(), item.getPhotourl() + "?x-oss-process=image/resize,m_fill,h_60,w_60", questionAvatat);
        // Only the first answer is shown; a null or empty list shows the add-answer area instead.
        if (item.getAnswer() != null && item.getAnswer().size() > 0) {
            answerLayout.setVisibility(View.VISIBLE);
            addAnswerLayout.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(item.getAnswer().get(0).getUsername())) {
                answerUsername.setText(item.getAnswer().get(0).getUsername());
            }
            if (!StringUtils.isEmpty(item.getAnswer().get(0).getContent())) {
                // The row's layout position is passed along with the answer text.
                jd.setText(item.getAnswer().get(0).getContent(), helper.getLayoutPosition());
            }
            // A quality of 1 shows the good-answer badge; any other value hides it.
            if (item.getAnswer().get(0).getQuality() == 1) {
                ivGoodAnswer.setVisibility(View.VISIBLE);
            } else {
                ivGoodAnswer.setVisibility(View.GONE);
            }
        } else {
            answerLayout.setVisibility(View.GONE);
            addAnswerLayout.setVisibility(View.VISIBLE);
        }
        // Listeners are attached again on each bind. They read the holder's layout position at
        // click time rather than at bind time, so they still report the right row after the list
        // shifts.
        questionTitle.setOnClickListener(v -> onQuestionTitleClick(helper, v));
        focusLayout.setOnClickListener(v -> onFocusClick(helper, v));
        addAnswerLayout.setOnClickListener(v -> onAddAnswerClick(helper, v));
        questionAvatat.setOnClickListener(v -> onAvatarClick(helper, v));
    }

    /**
     * Can be called at any time; passing null silences all row taps.
     */
    public void setListener(ProblemActionListener listener) {
        this.listener = listener;
    }

    private void onQuestionTitleClick(BaseViewHolder holder, View v) {
        if (listener != null) {
            listener.onQuestionTitleClick(holder.getLayoutPosition());
        }
    }

    private void onFocusClick(BaseViewHolder holder, View v) {
        if (listener != null) {
            listener.onFocusClick(holder.getLayoutPosition());
        }
    }

    private void onAddAnswerClick(BaseViewHolder holder, View v) {
        if (listener != null) {
            listener.onAddAnswerClick(holder.getLayoutPosition());
        }
    }

    private void onAvatarClick(BaseViewHolder holder, View view) {
        if (listener != null) {
            listener.onAvatarClick(holder.getLayoutPosition());
        }
    }

    /**
     * Each method receives the layout position of the tapped row.
     */
    public interface ProblemActionListener {
        void onQuestionTitleClick(int pos);

        void onFocusClick(int pos);

        void onAddAnswerClick(int pos);

        void onAvatarClick(int pos);
    }

}
