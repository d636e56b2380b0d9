/*
 * Binds each answer row of a list: convert fills the author avatar, name, total and expandable
 * answer text from the row's AnswerListModel, turns its nested answers-to-answer into CommentsBean
 * items shown in a CommentsView, and wires the row's clicks. Every click is forwarded to the
 * single AnswerActionListener given through setListener, with the row's layout position read at
 * click time. When no listener is set, clicks do nothing.
 */
package in.mc.recruit.main.business.job.jobdetail;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.qacommunity.answerdetail.AnswerListModel;
import in.mc.recruit.main.customer.qacommunity.answerdetail.AnswersToAnswerItem;
import in.mc.recruit.main.customer.qacommunity.answerdetail.CommentsBean;
import in.mc.recruit.main.customer.qacommunity.answerdetail.UserBean;
import in.mc.recruit.weiget.CommentsView;

import java.util.ArrayList;
import java.util.List;

import jaydenxiao.com.expandabletextview.ExpandableTextView2;

import unnamed.ImageLoader;
import unnamed.StringUtils;

public class BAnswerDetailAdapter extends BaseQuickAdapter<AnswerListModel, BaseViewHolder> {

    /**
     * Null until setListener is called; each click path checks for null before forwarding.
     */
    private AnswerActionListener listener;

    public BAnswerDetailAdapter(int layoutResId, @Nullable List<AnswerListModel> data) {
        super(layoutResId, data);
    }

    /**
     * Static accessor used by the anonymous CommentsView listener below to reach this adapter's
     * listener when the click happens, so a listener set after binding is still picked up.
     */
    public static AnswerActionListener getListener(BAnswerDetailAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public void convert(BaseViewHolder helper, AnswerListModel item) {
        // Any exception in binding, such as a missing nested item, stops the remaining steps for
        // this row and is only printed, so the later views of the row stay as they were.
        try {
            CommentsView commentView = helper.getView(R.id.commentView);
            TextView userName = helper.getView(R.id.userName);
            TextView total = helper.getView(R.id.total);
            TextView report = helper.getView(R.id.report);
            TextView sendSMS = helper.getView(R.id.sendSMS);

            ExpandableTextView2 jd = helper.getView(R.id.jd);
            ImageView reply = helper.getView(R.id.reply);
            CircleImageView userAvatar = helper.getView(R.id.userAvatar);
            // When the content is empty the text is cleared. The same holds for userName and
            // total below.
            if (!StringUtils.isEmpty(item.getUserAnswerItem().getContent()))
                jd.setText(item.getUserAnswerItem().getContent(), helper.getLayoutPosition());
            else
                jd.setText("", helper.getLayoutPosition());

            // A fresh list per bind keeps the comments of a recycled row from leaking into this
            // one.
            List<CommentsBean> list = new ArrayList<>();
            // The appended query asks the image server for a 100 by 100 filled thumbnail rather
            // than the full photo.
            ImageLoader.loadCompanyImage(mContext, item.getUserAnswerItem().getPhotourl() + "?x-oss-process=image/resize,m_fill,h_100,w_100", userAvatar);
            if (!StringUtils.isEmpty(item.getUserAnswerItem().getUsername()))
                userName.setText(item.getUserAnswerItem().getUsername());
            else
                userName.setText("");
            if (!StringUtils.isEmpty(item.getUserAnswerItem().getTotal()))
                total.setText(item.getUserAnswerItem().getTotal());
            else
                total.setText("");

            // Example: three nested items, the second with replyuid 7, give three CommentsBean in
            // the same order, and only the second carries a reply-to user.
            for (int j = 0; j < item.getUserAnswerItem().getAnswersToAnswerItems().size(); j++) {
                // a reply to another user carries that user; a plain comment has none
                if (item.getUserAnswerItem().getAnswersToAnswerItems().get(j).getReplyuid() > 0) {
                    // Constructor order is id, content, the user being replied to (from the reply
                    // getters), then the commenting user (from the comments getters).
                    list.add(new CommentsBean(item.getUserAnswerItem().getAnswersToAnswerItems().get(j).getId(), item.getUserAnswerItem().getAnswersToAnswerItems().get(j).getContent(), new UserBean(item.getUserAnswerItem().getAnswersToAnswerItems().get(j).getReplyuid(), item.getUserAnswerItem().getAnswersToAnswerItems().get(j).getReplyuserusername(), item.getUserAnswerItem().getAnswersToAnswerItems().get(j).getReplyisown()), new UserBean(item.getUserAnswerItem().getAnswersToAnswerItems().get(j).getCommentsuid(), item.getUserAnswerItem().getAnswersToAnswerItems().get(j).getCommentsusername(), item.getUserAnswerItem().getAnswersToAnswerItems().get(j).getCommentisown())));
                } else {
                    // A replyuid of 0 or less passes null as the reply-to user, so only the
                    // commenter is attached.
                    list.add(new CommentsBean(item.getUserAnswerItem().getAnswersToAnswerItems().get(j).getId(), item.getUserAnswerItem().getAnswersToAnswerItems().get(j).getContent(), null, new UserBean(item.getUserAnswerItem().getAnswersToAnswerItems().get(j).getCommentsuid(), item.getUserAnswerItem().getAnswersToAnswerItems().get(j).getCommentsusername(), item.getUserAnswerItem().getAnswersToAnswerItems().get(j).getCommentisown())));
                }

            }
            // GONE rather than INVISIBLE removes the empty block from the row's layout.
            if (list.size() <= 0) commentView.setVisibility(View.GONE);
            else {
                commentView.setVisibility(View.VISIBLE);
                // The list is handed over first so that notifyDataSetChanged rebuilds from this
                // row's comments.
                commentView.setList(list);
                commentView.notifyDataSetChanged();
            }
            // Listeners are reassigned on every bind; they capture the holder, not a position, so
            // a row that moved since binding still reports its current layout position.
            userAvatar.setOnClickListener(v -> onAvatarClick(helper, v));
            reply.setOnClickListener(v -> onReplyClick(helper, v));
            report.setOnClickListener(v -> onReportClick(helper, v));
            sendSMS.setOnClickListener(v -> onSmsClick(helper, v));
            // Reports the row position plus the index of the clicked comment inside CommentsView,
            // so the receiver can find both the answer and the comment.
            commentView.setOnItemClickListener(new CommentsView.OnItemClickListener() {
                @Override
                public void onItemClick(int position, CommentsBean commentsBean) {
                    if (getListener(BAnswerDetailAdapter.this) != null)
                        getListener(BAnswerDetailAdapter.this).onCommentClicked(helper.getLayoutPosition(), position, commentsBean);
                }

                @Override
                public void onUserClick(UserBean userBean) {
                    if (getListener(BAnswerDetailAdapter.this) != null)
                        getListener(BAnswerDetailAdapter.this).onUserClicked(userBean);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void onAvatarClick(BaseViewHolder helper, View v) {
        if (listener != null) listener.onAvatarClicked(helper.getLayoutPosition());
    }

    private void onReplyClick(BaseViewHolder helper, View v) {
        if (listener != null) listener.onReplyClicked(helper.getLayoutPosition());
    }

    private void onReportClick(BaseViewHolder helper, View v) {
        if (listener != null) listener.onReportClicked(helper.getLayoutPosition());
    }

    private void onSmsClick(BaseViewHolder helper, View v) {
        if (listener != null) listener.onSendSmsClicked(helper.getLayoutPosition());
    }

    public interface AnswerActionListener {
        void onAvatarClicked(int position);

        void onReplyClicked(int position);

        /**
         * The first int is the answer row's layout position, the second the comment's index within
         * that row's CommentsView.
         */
        void onCommentClicked(int position, int postion, CommentsBean comment);

        void onReportClicked(int postion);

        void onUserClicked(UserBean user);

        void onSendSmsClicked(int position);
    }

    /**
     * May be called before or after rows are bound, since every click reads the field when it
     * happens; passing null stops forwarding.
     */
    public void setListener(AnswerActionListener listener) {
        this.listener = listener;
    }

}
