/*
 * Fills one list row per AnswerListModel with an answer's text, author, avatar, count, comments,
 * like state and quality badge, and forwards taps to a single OnActionListener registered through
 * setListener. convert runs on every bind and reads everything from item.getUserAnswerItem(). It
 * sets every click handler again on each bind, and those handlers look up the holder's layout
 * position at tap time. Each flat reply record becomes a CommentsBean for the CommentsView. A
 * reply aimed at another user also carries a UserBean for that user. With no listener set, taps
 * are ignored. An exception while binding is caught and printed, so the row ends up only partly
 * filled.
 */
package in.mc.recruit.main.customer.qacommunity.answerdetail;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import in.mc.recruit.R;
import in.mc.recruit.weiget.CommentsView;

import java.util.ArrayList;
import java.util.List;

import jaydenxiao.com.expandabletextview.ExpandableTextView2;

import unnamed.ImageLoader;
import unnamed.StringUtils;

public class AnswerDetailAdapter extends BaseQuickAdapter<AnswerListModel, BaseViewHolder> {
    /**
     * The single receiver for every row's taps. It stays null until setListener is called, and
     * each handler checks for that.
     */
    private OnActionListener listener;

    public AnswerDetailAdapter(int layoutResId, @Nullable List<AnswerListModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(final BaseViewHolder helper, AnswerListModel item) {

        // The whole bind is wrapped so that a null part of the model only prints a stack trace.
        // Views set before the failure keep their new values, and the rest keep whatever the
        // recycled row showed before.
        try {
            CommentsView mCommentsView = helper.getView(R.id.commentView);
            TextView userName = helper.getView(R.id.userName);
            TextView total = helper.getView(R.id.total);
            TextView report = helper.getView(R.id.report);
            TextView sendSms = helper.getView(R.id.sendSMS);
            ExpandableTextView2 jd = helper.getView(R.id.jd);
            ImageView ivGoodAnswer = helper.getView(R.id.ivGoodAnswer);
            ImageView reply = helper.getView(R.id.reply);
            ImageView like = helper.getView(R.id.like);
            CircleImageView userAvatar = helper.getView(R.id.userAvatar);
            // When the content is empty, the text view is cleared.
            if (!StringUtils.isEmpty(item.getUserAnswerItem().getContent())) {
                jd.setText(item.getUserAnswerItem().getContent(), helper.getLayoutPosition());
            } else {
                jd.setText("", helper.getLayoutPosition());
            }//加载圆型头像

            // Appends an image-processing query that asks the storage service for a 100x100
            // fill-cropped thumbnail. A null photo URL still produces a string, the text "null"
            // followed by this query.
            ImageLoader.loadHeadImage(mContext, item.getUserAnswerItem().getPhotourl()+ "?x-oss-process=image/resize,m_fill,h_100,w_100", userAvatar);
            // Empty values set "" explicitly so a recycled row does not keep the previous item's
            // name or total.
            if (!StringUtils.isEmpty(item.getUserAnswerItem().getUsername())) {
                userName.setText(item.getUserAnswerItem().getUsername());
            } else {
                userName.setText("");
            }
            if (!StringUtils.isEmpty(item.getUserAnswerItem().getTotal())) {
                total.setText(item.getUserAnswerItem().getTotal());
            } else {
                total.setText("");
            }
            // Rebuilt on every bind so comments from the item a recycled row showed earlier never
            // carry over.
            List<CommentsBean> commentsList = new ArrayList<>();
            for (int i = 0; i < item.getUserAnswerItem().getAnswersToAnswerItems().size(); i++) {
                //区分一级评论和多级评论
                if (item.getUserAnswerItem().getAnswersToAnswerItems().get(i).getReplyuid() <= 0) {
                    commentsList.add(new CommentsBean(item.getUserAnswerItem().getAnswersToAnswerItems().get(i).getId(), item.getUserAnswerItem().getAnswersToAnswerItems().get(i).getContent(), null, new UserBean(item.getUserAnswerItem().getAnswersToAnswerItems().get(i).getCommentsuid(), item.getUserAnswerItem().getAnswersToAnswerItems().get(i).getCommentsusername(), item.getUserAnswerItem().getAnswersToAnswerItems().get(i).getCommentisown())));
                } else {
                    commentsList.add(new CommentsBean(item.getUserAnswerItem().getAnswersToAnswerItems().get(i).getId(), item.getUserAnswerItem().getAnswersToAnswerItems().get(i).getContent(), new UserBean(item.getUserAnswerItem().getAnswersToAnswerItems().get(i).getReplyuid(), item.getUserAnswerItem().getAnswersToAnswerItems().get(i).getReplyuserusername(), item.getUserAnswerItem().getAnswersToAnswerItems().get(i).getReplyisown()), new UserBean(item.getUserAnswerItem().getAnswersToAnswerItems().get(i).getCommentsuid(), item.getUserAnswerItem().getAnswersToAnswerItems().get(i).getCommentsusername(), item.getUserAnswerItem().getAnswersToAnswerItems().get(i).getCommentisown())));
                }
            }
            // With no comments the block is GONE and takes no space. Otherwise the new list is
            // handed over and refreshed.
            if (commentsList.size() <= 0) {
                mCommentsView.setVisibility(View.GONE);
            } else {
                mCommentsView.setVisibility(View.VISIBLE);
                mCommentsView.setList(commentsList);
                mCommentsView.notifyDataSetChanged();
            }

            // An own value of 1 hides the message button with INVISIBLE, which keeps its space so
            // the row layout does not shift.
            if (item.getUserAnswerItem().getOwn() == 1) {
                sendSms.setVisibility(View.INVISIBLE);
            } else {
                sendSms.setVisibility(View.VISIBLE);
            }

            // likeYN and quality count as on only at exactly 1; any other value shows the
            // unselected icon or hides the badge.
            if (item.getUserAnswerItem().getLikeYN() == 1) {
                like.setImageResource(R.mipmap.icon_zan_selected);
            } else {
                like.setImageResource(R.mipmap.icon_zan_unselected);
            }
            if (item.getUserAnswerItem().getQuality() == 1) {
                ivGoodAnswer.setVisibility(View.VISIBLE);
            } else {
                ivGoodAnswer.setVisibility(View.GONE);
            }

            //====================================================================================点击事件

            userAvatar.setOnClickListener(v -> handleAvatarClick(helper, v));
            // Handlers are set again on every bind because rows are recycled. Each one reads
            // helper.getLayoutPosition() at click time, so the position stays current after rows
            // above it are inserted or removed.
            like.setOnClickListener(v -> handleLikeClick(helper, v));
            reply.setOnClickListener(v -> handleReplyClick(helper, v));
            report.setOnClickListener(v -> handleReportClick(helper, v));
            sendSms.setOnClickListener(v -> handleSendSmsClick(helper, v));
            // The row's position goes into the listener's first argument and the index inside the
            // comment list into the second.
            mCommentsView.setOnItemClickListener(new CommentsView.OnItemClickListener() {
                @Override
                public void onItemClick(int replyCommentPosition, CommentsBean mComments) {
                    if (getListener(AnswerDetailAdapter.this) != null) {
                        getListener(AnswerDetailAdapter.this).onCommentClick(helper.getLayoutPosition(),replyCommentPosition, mComments);
                    }
                }

                @Override
                public void onUserClick(UserBean mUsers) {
                    if (getListener(AnswerDetailAdapter.this) != null) {
                        getListener(AnswerDetailAdapter.this).onUserClick(mUsers);
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * The clicked view is not used; only the row position is reported, and the listener must look
     * up the item itself.
     */
    private void handleAvatarClick(BaseViewHolder helper, View view) {
        if (listener != null) {
            listener.onAvatarClick(helper.getLayoutPosition());
        }
    }

    private void handleLikeClick(BaseViewHolder helper, View view) {
        if (listener != null) {
            listener.onLikeClick(helper.getLayoutPosition());
        }

    }

    private void handleSendSmsClick(BaseViewHolder helper, View view) {
        if (listener != null) {
            listener.onSendSmsClick(helper.getLayoutPosition());
        }
    }

    private void handleReplyClick(BaseViewHolder helper, View view) {
        if (listener != null) {
            listener.onReplyClick(helper.getLayoutPosition());
        }

    }

    private void handleReportClick(BaseViewHolder helper, View view) {
        if (listener != null) {
            listener.onReportClick(helper.getLayoutPosition());
        }

    }

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    /**
     * Static accessor used by the anonymous comment listener; it returns null until setListener
     * has been called.
     */
    public static OnActionListener getListener(AnswerDetailAdapter adapter) {
        return adapter.listener;
    }


    /**
     * Row-level callbacks carry the holder's layout position. onUserClick carries the UserBean
     * tapped inside a comment instead.
     */
    public interface OnActionListener {

        void onAvatarClick(int position);

        void onReplyClick(int position);

        void onCommentClick(int replyPosition,int commentPosition, CommentsBean commentsBean);

        void onReportClick(int position);

        void onUserClick(UserBean mUser);

        void onSendSmsClick(int position);

        void onLikeClick(int position);

    }

}
