/*
 * Binds each question row of the good-answer list and forwards the row's three clickable areas to
 * one OnAnswerActionListener. BaseQuickAdapter calls convert for each visible row with that row's
 * ProblemListModel. convert fills in the question text, the first answer's text and author, the
 * company link and the follow button, then sets the click handlers. Each handler reads the row's
 * layout position when the click happens, so the listener gets the current position rather than
 * the one from bind time. Until setOnAnswerActionListener is called, clicks do nothing.
 */
package in.mc.recruit.main.customer.qacommunity.goodanswer;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.qacommunity.jobhuntingproblemm.ProblemListModel;

import java.util.List;

import jaydenxiao.com.expandabletextview.ExpandableTextView2;

import unnamed.StringUtils;

public class GoodAnswerAdapter extends BaseQuickAdapter<ProblemListModel,BaseViewHolder> {

    /**
     * Receives row clicks; while null, the three click helpers return without doing anything.
     */
    private OnAnswerActionListener listener;

    public GoodAnswerAdapter(int layoutResId, @Nullable List<ProblemListModel> data) {
        super(layoutResId, data);
    }

    /**
     * Each helper passes only the row's position, so the listener must look up the row in its own
     * list.
     */
    private void onContentClick(BaseViewHolder helper, View view) {
        if (listener != null) {
            listener.onContentClick(helper.getLayoutPosition());
        }
    }

    private void onFocusClick(BaseViewHolder helper, View view) {
        if (listener != null) {
            listener.onFocusClick(helper.getLayoutPosition());
        }
    }

    private void onCompanyClick(BaseViewHolder helper, View view) {
        if (listener != null) {
            listener.onCompanyClick(helper.getLayoutPosition());
        }
    }

    @Override
    public void convert(BaseViewHolder helper, ProblemListModel item) {
        TextView tvQuestionTitle = helper.getView(R.id.questionTitle);
        TextView tvFocus = helper.getView(R.id.tvFocus);
        TextView tvCompanyName = helper.getView(R.id.companyName);
        TextView tvUsername = helper.getView(R.id.answerUsername);
        ImageView ivFocus = helper.getView(R.id.ivFocus);
        ImageView ivGoodAnswer = helper.getView(R.id.ivGoodAnswer);
        LinearLayout linkCompany = helper.getView(R.id.linkCompany);
        LinearLayout focusLayout = helper.getView(R.id.focus);
        ExpandableTextView2 jd = helper.getView(R.id.jd);

        // When the company name is empty, the text view is not written; the same holds for the
        // question content below.
        if (!StringUtils.isEmpty(item.getCompanyname())) {
            tvCompanyName.setText(item.getCompanyname());
        }
        if (item.getCompanyid() <= 0) { // 未关联公司时隐藏公司入口
            linkCompany.setVisibility(View.GONE);
        } else {
            linkCompany.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmpty(item.getContent())) {
            tvQuestionTitle.setText(item.getContent());
        }
        // A null or empty answer list clears the answer text and username and hides the badge. A
        // quality of 1 shows the good-answer badge; any other value hides it.
        if (item.getAnswer() != null && item.getAnswer().size() > 0) {
            // Only the first answer in the list is shown; the layout position is handed to
            // ExpandableTextView2 together with the text.
            jd.setText(item.getAnswer().get(0).getContent(), helper.getLayoutPosition());
            tvUsername.setText(item.getAnswer().get(0).getUsername());
            if (item.getAnswer().get(0).getQuality() == 1) {
                ivGoodAnswer.setVisibility(View.VISIBLE);
            } else {
                ivGoodAnswer.setVisibility(View.GONE);
            }
        } else {
            jd.setText("", helper.getLayoutPosition());
            tvUsername.setText("");
            ivGoodAnswer.setVisibility(View.GONE);
        }
        // A followYN of 1 draws the followed style with the icon hidden; any other value, 0
        // included, draws the follow prompt with the icon shown.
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
        // Handlers are set again on each bind and capture this holder, not the item, so the
        // position is resolved at click time.
        tvQuestionTitle.setOnClickListener(v -> onContentClick(helper, v));
        focusLayout.setOnClickListener(v -> onFocusClick(helper, v));
        linkCompany.setOnClickListener(v -> onCompanyClick(helper, v));
    }

    public void setOnAnswerActionListener(OnAnswerActionListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the hosting screen; every method receives the adapter layout position of the
     * clicked row.
     */
    public interface OnAnswerActionListener {
        void onContentClick(int position);
        void onFocusClick(int position);
        void onCompanyClick(int position);
    }

}
