/*
 * Fills each list row with a question item: the asker's name, the avatar and the question text,
 * and then either the first answer or an add-answer prompt when there are no answers. Each bind
 * re-attaches four click handlers. Each handler forwards the row's current layout position to the
 * one AnswerActionListener held by the adapter, so the screen that owns the list decides what a
 * click does. If no listener has been set, clicks do nothing.
 */
package in.mc.recruit.main.business.job.jobdetail;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import in.mc.recruit.R;

import java.util.List;

import jaydenxiao.com.expandabletextview.ExpandableTextView2;

import unnamed.ImageLoader;
import unnamed.StringUtils;

public class AnswerDetailAdapter extends BaseQuickAdapter<JobDetailModel.UserProblemItem, BaseViewHolder> {


    /**
     * Stays null until setListener is called, and every click handler checks it before forwarding.
     */
    public AnswerActionListener listener;


    /**
     * Each method receives the position read from the view holder when the click happens, not the
     * position the row had when it was bound.
     */
    public interface AnswerActionListener {


        //user
        void onAvatarClick(int position);

        void onAnswerTitleClick(int position);

        void onReportClick(int position);

        void onAddAnswerClick(int position);

    }


    public AnswerDetailAdapter(int layoutResId, @Nullable List<JobDetailModel.UserProblemItem> data) {
        super(layoutResId, data);
    }

    /**
     * Rows are recycled, so each text field and the avatar get a value on both the empty and the
     * non-empty branch. Without that, a reused row could keep showing the previous item's name,
     * title or image.
     */
    @Override
    public void convert(final BaseViewHolder helper, JobDetailModel.UserProblemItem item) {


        CircleImageView userAvatar = helper.getView(R.id.userAvatar);
        TextView userName = helper.getView(R.id.userName);
        TextView rePort = helper.getView(R.id.rePort);
        TextView answerTitle = helper.getView(R.id.answerTitle);
        TextView ownLayout = helper.getView(R.id.ownLayout);
        ExpandableTextView2 jd = helper.getView(R.id.jd);
        LinearLayout commentLayout = helper.getView(R.id.commentLayout);
        LinearLayout addAnswerLayout = helper.getView(R.id.addAnswerLayout);

        //name
        if (!StringUtils.isEmpty(item.getUsername())) {
            userName.setText(item.getUsername());
        } else {
            userName.setText("");
        }

        //answer
        if (item.getAnswer() == null || item.getAnswer().size() == 0) {

            addAnswerLayout.setVisibility(View.VISIBLE);
            commentLayout.setVisibility(View.GONE);

        } else {

            if (item.getAnswer().get(0).getOwn() == 1) {

                ownLayout.setVisibility(View.VISIBLE);

            } else {

                ownLayout.setVisibility(View.GONE);

            }


            commentLayout.setVisibility(View.VISIBLE);
            addAnswerLayout.setVisibility(View.GONE);

            if (!StringUtils.isEmpty(item.getAnswer().get(0).getContent())) {
                jd.setText(item.getAnswer().get(0).getContent());
            } else {
                jd.setText("");
            }
        }


        //title
        if (!StringUtils.isEmpty(item.getContent())) {
            answerTitle.setText(item.getContent());
        } else {
            answerTitle.setText("");
        }

        //head
        if (!StringUtils.isEmpty(item.getPhotourl())) {
            // Adds a query string that asks the image host for a 60 by 60 fill-resized copy, and
            // passes the application context to the loader.
            ImageLoader.loadHeadImage(mContext.getApplicationContext(), item.getPhotourl() + "?x-oss-process=image/resize,m_fill,h_60,w_60", userAvatar);
        } else {
            // Without a photo URL, the bundled default head image replaces whatever the recycled
            // row was showing.
            userAvatar.setImageResource(R.mipmap.icon_normal_headimage);
        }


        // The lambdas capture the holder rather than a fixed position, so a click reports where
        // the row sits when it is tapped, even after items above it move.
        rePort.setOnClickListener(v -> handleReportClick(helper, v));

        answerTitle.setOnClickListener(v -> handleAnswerTitleClick(helper, v));

        addAnswerLayout.setOnClickListener(v -> handleAddAnswerClick(helper, v));

        userAvatar.setOnClickListener(v -> handleAvatarClick(helper, v));


    }

    /**
     * The handlers all follow one pattern: do nothing without a listener, otherwise pass
     * helper.getLayoutPosition() to the matching callback.
     */
    private void handleAvatarClick(BaseViewHolder helper, View v) {

        if (listener != null) {
            listener.onAvatarClick(helper.getLayoutPosition());
        }

    }

    private void handleAddAnswerClick(BaseViewHolder helper, View v) {

        if (listener != null) {
            listener.onAddAnswerClick(helper.getLayoutPosition());
        }

    }

    private void handleAnswerTitleClick(BaseViewHolder helper, View v) {

        if (listener != null) {
            listener.onAnswerTitleClick(helper.getLayoutPosition());
        }

    }

    private void handleReportClick(BaseViewHolder helper, View v) {

        if (listener != null) {
            listener.onReportClick(helper.getLayoutPosition());
        }

    }


    public AnswerActionListener getListener() {
        return listener;
    }

    public void setListener(AnswerActionListener listener) {
        this.listener = listener;
    }
}
