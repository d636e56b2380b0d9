/*
 * Fills question rows: title, asker name and avatar, the first answer with an optional good-answer
 * mark, and a follow toggle. convert rebinds every view for the item. Each clickable part forwards
 * its row position to a ProblemActionListener set through setProblemActionListener; without one,
 * clicks do nothing. The adapter changes no item data, so a follow shows only after the owner
 * updates followYN and refreshes the row.
 */
package in.mc.recruit.main.customer.JobDetail;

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

public class JobHuntingProblemAdapter extends BaseQuickAdapter<JobDetailModel.UserProblemItem, BaseViewHolder> {

    /**
     * Null until setProblemActionListener is called, and every click handler checks it before
     * forwarding.
     */
    private ProblemActionListener listener;

    public JobHuntingProblemAdapter(int layoutResId, @Nullable List<JobDetailModel.UserProblemItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, JobDetailModel.UserProblemItem item) {
        // Views are looked up on every bind. Each branch below sets both states, so recycled rows
        // keep nothing from an earlier item.
        TextView questionTitle = (TextView) helper.getView(R.id.questionTitle);
        TextView focus = (TextView) helper.getView(R.id.tvFocus);
        TextView questionUsername = (TextView) helper.getView(R.id.questionUsername);
        TextView answerUsername = (TextView) helper.getView(R.id.answerUsername);
        ExpandableTextView2 jd = (ExpandableTextView2) helper.getView(R.id.jd);
        ImageView  questionAvatat = (CircleImageView) helper.getView(R.id.questionAvatat);
        ImageView focusIcon = (ImageView) helper.getView(R.id.ivFocus);
        ImageView ivGoodAnswer = (ImageView) helper.getView(R.id.ivGoodAnswer);
        LinearLayout goodAnswer = (LinearLayout) helper.getView(R.id.goodAnswerLayout);
        LinearLayout focus2 = (LinearLayout) helper.getView(R.id.focus);
        LinearLayout addAnswer = (LinearLayout) helper.getView(R.id.addAnswerLayout);
        RelativeLayout answer = (RelativeLayout) helper.getView(R.id.answerLayout);
        //问题标题
        if (!StringUtils.isEmpty(item.getContent())) {
            questionTitle.setText(item.getContent());
        } else {
            questionTitle.setText("");
        }
        //提问者姓名
        if (!StringUtils.isEmpty(item.getUsername())) {
            questionUsername.setText(item.getUsername());
        } else {
            questionUsername.setText("");
        }
        //头像
        if (!StringUtils.isEmpty(item.getPhotourl())) {
            // Loads through the application context with a query suffix asking the image host for
            // a 60 by 60 fill-cropped copy. With no photo URL, the default head image is shown.
            ImageLoader.loadHeadImage(mContext.getApplicationContext(),  item.getPhotourl()+"?x-oss-process=image/resize,m_fill,h_60,w_60", questionAvatat);
        } else {
            questionAvatat.setImageResource(R.mipmap.icon_normal_headimage);
        }

        // Only the first answer is shown. A null or empty answer list hides the answer block and
        // shows the add-answer entry instead.
        if (item.getAnswer() != null && item.getAnswer().size() > 0) {
            answer.setVisibility(View.VISIBLE);
            addAnswer.setVisibility(View.GONE);

            if (!StringUtils.isEmpty(item.getAnswer().get(0).getUsername())) {
                answerUsername.setText(item.getAnswer().get(0).getUsername());
            } else {
                answerUsername.setText("");
            }
            if (!StringUtils.isEmpty(item.getAnswer().get(0).getContent())) {
                jd.setText(item.getAnswer().get(0).getContent());
            } else {
                jd.setText("");
            }
            // Quality 1 shows both the badge icon and the good-answer layout. Any other value
            // hides both.
            if (item.getAnswer().get(0).getQuality() == 1) {
                ivGoodAnswer.setVisibility(View.VISIBLE);
                goodAnswer.setVisibility(View.VISIBLE);
            } else {
                goodAnswer.setVisibility(View.GONE);
                ivGoodAnswer.setVisibility(View.GONE);
            }

        } else {
            answer.setVisibility(View.GONE);
            addAnswer.setVisibility(View.VISIBLE);
        }

        // followYN 1 shows the followed label in grey with the icon hidden and the grey
        // background. Any other value shows the follow prompt with the icon and the other
        // background.
        if (item.getFollowYN() == 1) {
            focus.setText("已关注");
            focus.setTextColor(ContextCompat.getColor(mContext, R.color.coloda3a3));
            focusIcon.setVisibility(View.GONE);
            focus2.setBackgroundResource(R.drawable.stand_12dp_f0f0f0);
        } else {
            focus.setText("关注");
            focus.setTextColor(ContextCompat.getColor(mContext, R.color.mainTextColor2));
            focusIcon.setVisibility(View.VISIBLE);
            focus2.setBackgroundResource(R.drawable.stand_12dp_origin_shape);
        }


        // Listeners are reset on every bind and read getLayoutPosition at click time, so the
        // position reported is the row's place when tapped.
        questionTitle.setOnClickListener(view -> handleQuestionClick(helper,view));
        goodAnswer.setOnClickListener(view -> handleGoodAnswerClick(helper,view));
        focus2.setOnClickListener(view -> handleFocusClick(helper,view));
        addAnswer.setOnClickListener(view -> handleAddAnswerClick(helper,view));
        questionAvatat.setOnClickListener(view -> handleAvatarClick(helper,view));

    }

    /**
     * Each handler forwards only the row position, and the clicked view is not used.
     */
    private void handleQuestionClick(BaseViewHolder helper, View view) {
        if (listener != null) {
            listener.onQuestionClick(helper.getLayoutPosition());
        }
    }
    private void handleGoodAnswerClick(BaseViewHolder helper, View view) {
        if (listener != null) {
            listener.onGoodAnswerClick(helper.getLayoutPosition());
        }
    }
    private void handleFocusClick(BaseViewHolder helper, View view) {
        if (listener != null) {
            listener.onFocusClick(helper.getLayoutPosition());
        }
    }
    private void handleAddAnswerClick(BaseViewHolder helper, View view) {
        if (listener != null) {
            listener.onAddAnswerClick(helper.getLayoutPosition());
        }
    }
    private void handleAvatarClick(BaseViewHolder helper, View view) {
        if (listener != null) {
            listener.onAvatarClick(helper.getLayoutPosition());
        }
    }

    /**
     * Every callback receives the holder's layout position, not an item id.
     */
    public interface ProblemActionListener {


        void onQuestionClick(int position);

        void onGoodAnswerClick(int position);

        void onFocusClick(int position);

        void onAddAnswerClick(int position);

        void onAvatarClick(int position);

    }

    /**
     * Replaces any earlier listener; passing null turns click forwarding off.
     */
    public void setProblemActionListener(ProblemActionListener listener) {
        this.listener = listener;
    }


}
