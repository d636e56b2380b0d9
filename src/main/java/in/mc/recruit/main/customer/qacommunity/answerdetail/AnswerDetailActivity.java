/*
 * Shows one question with its answers and lets the user follow it, invite other users to answer,
 * add or edit their own answer, reply to answers, like answers and report content. initView binds
 * three presenters and asks the detail presenter for the question; showDetail fills the header and
 * rebuilds answerList, which the adapter renders. Clicks and adapter callbacks show a loading
 * dialog and call a presenter, and the matching view callback dismisses it and patches the header
 * or one list row. Inviting runs from a candidate load to showInviteDialog, which preselects every
 * candidate into selectedUids, then to submitInvite, which joins them into a comma string for
 * inviteUsers, and finally to onUsersInvited, which sends an IM message to the same uids. An
 * EventBus subscription made in initView reloads the question on "add_problem_success" and is
 * released in destroyPresenters.
 */
package in.mc.recruit.main.customer.qacommunity.answerdetail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.ApiResult;
import com.dj.basemodule.base.BaseActivity;
import com.google.gson.Gson;
import com.growingio.android.sdk.collection.GrowingIO;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.ext.message.TIMBatchOprDetailInfo;
import com.tencent.imsdk.ext.message.TIMManagerExt;
import com.tencent.imsdk.ext.message.TIMSendMsgToMultiUserCallback;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.immessage.ChatActivity;
import in.mc.recruit.main.customer.qacommunity.QACommunityActivity;
import in.mc.recruit.main.customer.qacommunity.headdetail.HeadImageDetailActivity;
import in.mc.recruit.main.customer.qacommunity.writeanswer.EditAnswerActivity;
import in.mc.recruit.main.customer.qacommunity.writeanswer.WriteAnswerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AnswerDetailContract;
import unnamed.AnswerDetailPresenterImpl;
import unnamed.AppCache;
import unnamed.DateUtils;
import unnamed.DensityUtil;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.ImageLoader;
import unnamed.JobSharePresenter;
import unnamed.NetworkUtils;
import unnamed.PageContract;
import unnamed.ProblemContract;
import unnamed.ProblemPresenter;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;
import unnamed.ActivityNavigator;

/**
 * 问题详情页
 */
public class AnswerDetailActivity extends BaseActivity implements AnswerDetailContract.AnswerDetailView,
    PageContract.PageView, ProblemContract.WriteAnswerView {


    /**
     * Packs the four ints that initViews reads back; a jumpType of 1 makes back navigation reopen
     * the community list, and a jumpType of 2 makes the invite button load candidates by companyId
     * and jobId instead of by question id.
     */
    public static void launch(Activity activity, int id, int jumpType, int jobId, int companyId) {
        Intent intent = new Intent(activity, AnswerDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("jumpType", jumpType);
        intent.putExtra("jobId", jobId);
        intent.putExtra("companyId", companyId);
        activity.startActivity(intent);
    }

    /**
     * The most recent reply dialog from onReplyClick or onCommentClick; each new reply dialog
     * overwrites it, and onPublishSuccess and showReplyError close it once the request returns.
     */
    private Dialog pendingDialog;

    @BindView(R.id.answerYN)
    public TextView answerYN;
    @BindView(R.id.linkCompany)
    public LinearLayout linkCompany;
    @BindView(R.id.questionTitle)
    public TextView questionTitle;
    @BindView(R.id.companyName)
    public TextView companyName;
    @BindView(R.id.userAvatar)
    public CircleImageView userAvatar;
    @BindView(R.id.userName)
    public TextView userName;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.emptyLayout)
    public LinearLayout emptyLayout;
    @BindView(R.id.inviteAnswer)
    public LinearLayout inviteAnswer;

    /**
     * The question id passed to the detail, follow, invite and reply requests; it comes from the
     * int extra "id", or from a string extra "id" when the int is missing or 0.
     */
    private int answerId;
    /**
     * Null until showDetail runs; onUsersInvited, onProblemFollowed, reportProblem and the reply
     * callbacks read it directly and so need a loaded question.
     */
    private AnswerDetailModel detailModel;
    private AnswerDetailAdapter adapter;
    /**
     * The list shown in the invite dialog; each candidate load clears and refills it, and the
     * dialog flips the checked flag on its items.
     */
    private List<QuizUsersModel> quizUsers = new ArrayList<>();
    /**
     * The adapter's backing list; showDetail rebuilds it from detailModel's answers in the same
     * order, so a row position also indexes detailModel.getAnswer(), which onReplyClick relies on.
     */
    private List<AnswerListModel> answerList = new ArrayList<>();
    private int jumpType;
    /**
     * Created once and reused; showInviteDialog replaces its content view on each showing.
     */
    private AppCompatDialog inviteDialog;
    private ProblemContract.WriteAnswerPresenter commentPresenter;
    private GrowingIO growingIO = GrowingIO.getInstance();

    private List<TIMConversation> conversations = new ArrayList<>();

    @BindView(R.id.addAnswer)
    public LinearLayout addAnswer;
    @BindView(R.id.ivFocus)
    public ImageView ivFocus;
    @BindView(R.id.tvFocus)
    public TextView tvFocus;
    @BindView(R.id.focusQuestion)
    public LinearLayout focusQuestion;
    /**
     * Uids, as strings, of the candidates currently checked in the invite dialog; it is filled in
     * showInviteDialog, changed by the two toggle methods, joined by submitInvite and used as the
     * IM recipients in onUsersInvited.
     */
    private List<String> selectedUids = new ArrayList<>();
    private PageContract.PagePresenter focusPresenter;
    private AnswerDetailContract.AnswerDetailPresenter detailPresenter;

    /**
     * The comma-joined form of selectedUids that submitInvite passes to the invite callback.
     */
    private String selectedIds = "";
    @BindView(R.id.addAnswerTwo)
    public LinearLayout addAnswerTwo;
    /**
     * Starts as the intent extra and is replaced by the question's job id in showDetail; it is
     * used for company candidate loads and for both report calls.
     */
    private int jobId;
    private int companyId;

    /**
     * 按钮点击
     */
    @OnClick(value = {R.id.addAnswer, R.id.focusQuestion, R.id.linkCompany,
        R.id.userAvatar,
        R.id.addAnswerTwo, R.id.inviteAnswer
    })
    public void onClick(View view) {
        // Each branch first passes BaseActivity's isActivityClickAllowed check, and most of them
        // also do nothing until detailModel is loaded.
        switch (view.getId()) {
            case R.id.linkCompany:
                if (isActivityClickAllowed()) {
                    if (detailModel != null) {
                        ActivityNavigator.openPostPublisher(AnswerDetailActivity.this, detailModel.getCompanyid());
                    }
                }
                break;
            case R.id.userAvatar:
                if (isActivityClickAllowed()) {
                    // The asker's avatar opens the head image screen only when getOwn() is not 1.
                    if (detailModel != null && detailModel.getOwn() != 1) {
                        HeadImageDetailActivity.start(AnswerDetailActivity.this,
                            detailModel.getPhotourl(),
                            detailModel.getUid(), detailModel.getOwn());
                    }
                }
                break;
            case R.id.focusQuestion:
                if (isActivityClickAllowed()) {
                    showLoadingDialog();
                    // 关注问题
                    if (detailModel != null) {
                        // followYN 1 means already followed, so the request sends 0 to unfollow
                        // and 1 to follow. onProblemFollowed then receives the same state and updates the
                        // button and detailModel.
                        if (detailModel.getFollowYN() == 1) {
                            // 取消关注
                            focusPresenter.followProblem(0, answerId, 0);
                        } else {
                            // 关注问题
                            focusPresenter.followProblem(0, answerId, 1);
                        }
                    }
                }


                break;
            case R.id.inviteAnswer:
                if (isActivityClickAllowed()) {
                    showLoadingDialog();
                    // Both requests answer through one of the candidate callbacks below, which
                    // open the invite dialog or show a toast, or through showInviteUsersError.
                    if (jumpType == 2) {
                        detailPresenter.loadCompanyInviteUsers(companyId, jobId);
                    } else {
                        detailPresenter.loadInviteUsers(answerId);
                    }


                }

                break;
            case R.id.addAnswerTwo:
                if (isActivityClickAllowed()) {
                    // 撰写回答
                    if (detailModel != null) {
                        // Writing needs non-empty question text, because that text is handed to
                        // the write screen; with empty text the click does nothing.
                        if (!StringUtils.isEmpty(detailModel.getContent())) {
                            WriteAnswerActivity.start(this, answerId, detailModel.getContent(), 0);
                        }
                    }

                }
                break;
            case R.id.addAnswer:
                // 撰写回答
                if (isActivityClickAllowed()) {
                    if (detailModel != null) {
                        // With answerYN 1, the user's existing answer from getMyAnswerItem, which
                        // must then be non-null, is opened for editing with its id, name and text.
                        // Otherwise the write screen opens exactly as in the addAnswerTwo branch.
                        if (detailModel.getAnswerYN() == 1) {
                            // 可编辑
                            EditAnswerActivity.start(AnswerDetailActivity.this,
                                detailModel.getMyAnswerItem().getAnswerid(),
                                detailModel.getMyAnswerItem().getUsername(),
                                detailModel.getMyAnswerItem().getContent(),
                                detailModel.getContent(), 1);
                        } else {
                            WriteAnswerActivity.start(this, answerId, detailModel.getContent(), 0);

                        }
                    }


                }

                break;
        }

    }

    @Override
    public String getActivityTitle() {
        return "用户提问";
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind so the bound views exist, and
        // bindPresenters must run before initViews because initViews sends the first detail
        // request.
        setContentView(R.layout.activity_answer_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white), 0.0F);
        StatusBarUtils.setLightMode(AnswerDetailActivity.this, true);
        setActionBarBackgroundColor(R.color.white);
        bindPresenters();
        initViews();


    }


    private void initViews() {
        showLoadingStateNoOffset(1, "", 0);
        // When the extra was put as a String, getIntExtra returns its default 0. The string is
        // then parsed instead, so "123" gives 123. A missing extra or a bad string throws into the
        // catch block, which leaves answerId at 0, and 0 is still requested.
        answerId = getIntent().getIntExtra("id", 0);
        if (answerId == 0) {
            try {
                answerId = Integer.valueOf(Objects.requireNonNull(
                    Objects.requireNonNull(getIntent().getExtras()).getString("id")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        jumpType = getIntent().getIntExtra("jumpType", 0);
        jobId = getIntent().getIntExtra("jobId", 0);
        companyId = getIntent().getIntExtra("companyId", 0);

        detailPresenter.loadAnswerDetail(answerId);
        adapter = new AnswerDetailAdapter(R.layout.item_answerlist_layout, answerList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Adds a 10 dp gap below every answer row.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = DensityUtil.dp2px(parent.getContext(), 10.0);
            }
        });
        mRecyclerView.setAdapter(adapter);
        adapter.setListener(new AnswerDetailAdapter.OnActionListener() {
            @Override
            public void onAvatarClick(int position) {
                // Rows where getOwn() is 1 ignore avatar taps. For the others, uids below
                // 900000000 open a chat with that user, and larger uids log an event and open the
                // head image screen.
                if (answerList.get(position).getUserAnswerItem().getOwn() != 1) {
                    if (answerList.get(position).getUserAnswerItem().getUid() < 900000000) {
                        ChatActivity.startChat(AnswerDetailActivity.this,
                            String.valueOf(answerList.get(position).getUserAnswerItem().getUid()),
                            answerList.get(position).getUserAnswerItem().getUsername(), 1, 0);
                    } else {
                        growingIO.track("click_app_logo");
                        HeadImageDetailActivity.start(AnswerDetailActivity.this,
                            answerList.get(position).getUserAnswerItem().getPhotourl(),
                            answerList.get(position).getUserAnswerItem().getUid(),
                            answerList.get(position).getUserAnswerItem().getOwn());
                    }
                }
            }

            @Override
            public void onReplyClick(int position) {
                // 回复
                pendingDialog = DialogUtils.showReplyDialog(AnswerDetailActivity.this,
                    "", new DialogCallback() {
                        @Override
                        public void onConfirm(String content) {
                            if (AppCache.userInfo != null) {
                                if (!StringUtils.isEmpty(AppCache.userInfo.getAnonymous())) {

                                    showLoadingDialog();
                                    commentPresenter.replyAnswer(position, answerId,
                                        detailModel.getAnswer().get(position).getId(),
                                        AppCache.userInfo.getAnonymous(),
                                        content,
                                        1);

                                } else {
                                    if (!StringUtils.isEmpty(AppCache.userInfo.getNickname())) {
                                        showLoadingDialog();
                                        commentPresenter.replyAnswer(position, answerId,
                                            detailModel.getAnswer().get(position).getId(),
                                            AppCache.userInfo.getNickname(),
                                            content,
                                            1);
                                    } else {
                                        ToastUtils.getInstance().show("该条评论暂时无法回复");
                                    }
                                }
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
            }

            @Override
            public void onCommentClick(int position, int replyPosition, CommentsBean replyItem) {
                // 回复他人的回复
                pendingDialog = DialogUtils.showReplyDialog(AnswerDetailActivity.this,
                    replyItem.getCommentsUser().getUserName(),
                    new DialogCallback() {
                        @Override
                        public void onConfirm(String content) {
                            // 发送接口
                            if (AppCache.userInfo != null) {
                                if (!StringUtils.isEmpty(AppCache.userInfo.getAnonymous())) {

                                    showLoadingDialog();
                                    commentPresenter.replyAnswer(position, answerId,
                                        replyItem.getCommentsId(),
                                        AppCache.userInfo.getAnonymous(),
                                        content, 1);
                                } else {
                                    if (!StringUtils.isEmpty(AppCache.userInfo.getNickname())) {

                                        showLoadingDialog();
                                        commentPresenter.replyAnswer(position, answerId, replyItem.getCommentsId(),
                                            AppCache.userInfo.getNickname(),
                                            content, 1);
                                    } else {
                                        ToastUtils.getInstance().show("该条评论暂时无法回复");
                                    }
                                }
                            }

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
            }

            @Override
            public void onReportClick(int position) {
                // Reports one answer by passing its id in the last argument; reportProblem instead
                // passes the question id earlier and uses a different second code.
                ActivityNavigator.openReport(AnswerDetailActivity.this, 4, 6, jobId, 0, 0, 0, 0,
                    answerList.get(position).getUserAnswerItem().getId());
            }

            @Override
            public void onUserClick(UserBean item) {
                // Opens a chat with the tapped user unless getOwn() is 1.
                if (item.getOwn() != 1) {
                    ChatActivity.startChat(AnswerDetailActivity.this, String.valueOf(item.getUserId()),
                        item.getUserName(), 1, 0);
                }
            }

            @Override
            public void onSendSmsClick(int position) {
                growingIO.track("click_app_c_home_community_chat");
                ChatActivity.startChat(AnswerDetailActivity.this,
                    String.valueOf(answerList.get(position).getUserAnswerItem().getUid()),
                    answerList.get(position).getUserAnswerItem().getUsername(), 1, 0);
            }

            @Override
            public void onLikeClick(int position) {
                // 点赞 或者取消点赞
                if (answerList.get(position).getUserAnswerItem().getLikeYN() == 1) {
                    // 需要去掉点赞
                    showLoadingDialog();
                    detailPresenter.likeAnswer(position, 0, answerList.get(position).getUserAnswerItem().getId());
                } else {
                    // 点赞
                    showLoadingDialog();
                    detailPresenter.likeAnswer(position, 1, answerList.get(position).getUserAnswerItem().getId());
                }
            }
        });
        // The toolbar back button goes through onBackPressed, so the jumpType rule there also
        // applies to it.
        getBackButton().setOnClickListener(this::onBackClick);

        // 设置重试
        setRetryListener(this::onRetry);


    }

    /**
     * 问题举报
     */
    private void reportProblem(View view) {
        // Reached only through the function button installed in showDetail, so detailModel is set
        // by the time this runs.
        ActivityNavigator.openReport(AnswerDetailActivity.this, 4, 4, jobId, 0, 0, detailModel.getProblemid(), 0, 0);
    }

    /**
     * 顶部返回点击
     */
    private void onBackClick(View view) {
        onBackPressed();
    }


    @Override
    public void onBackPressed() {
        // When opened with jumpType 1, going back opens the community screen and finishes this one
        // instead of popping the stack.
        if (jumpType == 1) {
            QACommunityActivity.start(AnswerDetailActivity.this, 1);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 重新请求
     */
    private void onRetry(int stateCode) {
        // Ignores stateCode; any retry shows the loading state and requests the question again.
        showLoadingStateNoOffset(1, "", 0);
        detailPresenter.loadAnswerDetail(answerId);
    }

    public void initData(Context context) {

    }

    public void onLoadStart() {

    }

    public void onLoadFinished() {

    }

    @Override
    public void onUsersInvited() {
        // Runs after an invite succeeds. It sends one custom IM message carrying the question,
        // company and today's date to every uid still in selectedUids. It needs
        // AppCache.userInfo and detailModel to be non-null.
        dismissLoadingDialog();
        ToastUtils.getInstance().show("邀请成功");
        // Builds the IM payload and serialises it with Gson: type 1, the sender's nickname, the
        // question text, the problem and company ids, the company name, and today's date as
        // formatted by DateUtils.
        ChatActivity.CustomMessageData item =
            new ChatActivity.CustomMessageData(1, AppCache.userInfo.getNickname(),
                detailModel.getContent(), detailModel.getProblemid(), detailModel.getCompanyid(),
                detailModel.getCompanyname(), DateUtils.formatDateDot(System.currentTimeMillis()));
        MessageInfo info = MessageInfoUtil.buildCustomMessage(new Gson().toJson(item));
        conversations.clear();

        // One batch send to every uid still checked when the dialog was confirmed; both callbacks
        // are empty, so the outcome of the send is not reported to the user.
        TIMManagerExt.getInstance().sendMessageToMultiUsers(selectedUids, info.getTIMMessage(),
            new TIMSendMsgToMultiUserCallback() {
                @Override
                public void onError(int i, String s, TIMBatchOprDetailInfo timBatchOprDetailInfo) {

                }

                @Override
                public void onSuccess() {

                }
            });


        // The invite dialog stays open during the request and is closed only here or in
        // showInviteError.
        if (inviteDialog != null) {
            inviteDialog.cancel();
        }
    }

    @Override
    public void showError(String error) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(error);
    }


    /**
     * Each presenter is created only once and then attached to this view. The detail presenter
     * handles loading, likes and invites, the follow presenter handles following, and the comment
     * presenter handles replies.
     */
    public void bindPresenters() {
        if (detailPresenter == null) {
            detailPresenter = new AnswerDetailPresenterImpl();
        }
        detailPresenter.attachView(this);

        if (focusPresenter == null) {
            focusPresenter = new JobSharePresenter();
        }
        focusPresenter.attachView(this);

        if (commentPresenter == null) {
            commentPresenter = new ProblemPresenter();
        }
        commentPresenter.attachView(this);
    }

    @Override
    public void showInviteError(String message) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);

        // The invite dialog is closed for this message as well as on invite success in
        // onUsersInvited.
        if (inviteDialog != null) {
            inviteDialog.cancel();
        }
    }

    @Override
    public void showInviteUsersError(String message) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    @Override
    public void showMessage(String message) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        // Other event strings are ignored.
        if ("add_problem_success".equals(message.getMessage())) {
          // 添加问题
            showLoadingStateNoOffset(1, "", 0);
            detailPresenter.loadAnswerDetail(answerId);
        }
    }

    @Override
    public void showReplyError(String errorMsg) {
        dismissLoadingDialog();

        // The reply dialog is closed on failure as well, so the typed text is lost and the user
        // must reopen the dialog.
        if (pendingDialog != null && pendingDialog.isShowing()) {
            pendingDialog.cancel();
        }

        ToastUtils.getInstance().show(errorMsg);

    }

    @Override
    public void onPublishSuccess(int position, AnswersToAnswerItem answer) {
        dismissLoadingDialog();
        if (pendingDialog != null && pendingDialog.isShowing()) {
            pendingDialog.cancel();
        }
        // Appends the new reply to that answer's nested list and redraws only that row; position
        // must still index the same answer in answerList.
        answerList.get(position).getUserAnswerItem().getAnswersToAnswerItems().add(answer);
        adapter.notifyItemChanged(position);
    }


    @Override
    public void onLikeChanged(int state, int position) {
              dismissLoadingDialog();
        // Stores the state sent in the request, so the next tap on the like button sends its
        // opposite.
        answerList.get(position).getUserAnswerItem().setLikeYN(state);
        adapter.notifyItemChanged(position);

    }

    @Override
    public void onQuizUsersLoaded(ApiResult<QuizUsersModel> listResult) {

        dismissLoadingDialog();
        // A null or empty candidate list shows a toast and opens no dialog. Otherwise the old
        // selection is cleared before showInviteDialog adds every new uid, which keeps
        // selectedUids free of duplicates.
        if (listResult.getData() == null || listResult.getData().size() == 0) {
            ToastUtils.getInstance().show("Sorry！我们暂无找到合适的邀请人选");
        } else {
            selectedUids.clear();
            quizUsers.clear();
            quizUsers.addAll(listResult.getData());
            showInviteDialog(quizUsers, new DialogCallback() {
                @Override
                public void onConfirm(String data) {
                    // data is the comma-joined uid string built by submitInvite.
                    showLoadingDialog();
                    detailPresenter.inviteUsers(data, answerId);
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    @Override
    public void onQuizUsersPageLoaded(ApiResult<QuizUsersModel> listResult) {

        dismissLoadingDialog();
        // Handled the same way as onQuizUsersLoaded: a toast when empty, otherwise a fresh
        // selection and the invite dialog.
        if (listResult.getData() == null || listResult.getData().size() == 0) {
            ToastUtils.getInstance().show("Sorry！我们暂无找到合适的邀请人选");

        } else {
            selectedUids.clear();
            quizUsers.clear();
            quizUsers.addAll(listResult.getData());
            showInviteDialog(quizUsers, new DialogCallback() {
                @Override
                public void onConfirm(String data) {
                    showLoadingDialog();
                    detailPresenter.inviteUsers(data, answerId);

                }

                @Override
                public void onCancel() {

                }
            });
        }
    }


    @Override
    public void showName(String msg) {

        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void showDetail(AnswerDetailModel item) {
        // Fills the header, the follow button and the answer list from the loaded question, and
        // installs the report button.
        removeLoadingPreLayout();
        detailModel = item;
        jobId = detailModel.getJobid();
        if (!StringUtils.isEmpty(detailModel.getContent())) {
            questionTitle.setText(detailModel.getContent());
        }

        // The company row appears only for a company id above 0.
        if (detailModel.getCompanyid() > 0) {
            linkCompany.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(detailModel.getCompanyname())) {
                companyName.setText(detailModel.getCompanyname());
            }
        } else {
            linkCompany.setVisibility(View.GONE);
        }
        // Uses the same icon, text and colour pairs as onProblemFollowed, so both paths show the
        // same follow state.
        if (detailModel.getFollowYN() == 1) {
            // 已经关注了
            ivFocus.setImageResource(R.mipmap.icon_focus_question_gary);
            tvFocus.setText("已关注");
            tvFocus.setTextColor(ContextCompat.getColor(this, R.color.coloda3a3));
        } else {
            // 未关注
            ivFocus.setImageResource(R.mipmap.icon_focus_question);
            tvFocus.setText("关注问题");
            tvFocus.setTextColor(ContextCompat.getColor(this, R.color.mainTextColor2));
        }

        if (detailModel.getAnswerYN() == 1) {
            answerYN.setText("编辑回答");
        } else {
            answerYN.setText("添加回答");
        }

        if (!StringUtils.isEmpty(detailModel.getUsername())) {
            userName.setText(detailModel.getUsername());
        }
        if (!StringUtils.isEmpty(detailModel.getPhotourl())) {

            // Appends an image-processing query that asks for a 60 by 60 fill resize of the
            // avatar.
            ImageLoader.loadHeadImage(getApplicationContext(), detailModel.getPhotourl() + "?x-oss-process=image/resize,m_fill,h_60,w_60", userAvatar);
        }

        // The list is cleared on every load. With no answers, only the empty layout shows and the
        // hidden RecyclerView is not notified. With answers, each one is wrapped with a false flag
        // and the whole list is redrawn.
        answerList.clear();
        if (detailModel.getAnswer() == null || detailModel.getAnswer().size() <= 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            for (int n = 0; n < detailModel.getAnswer().size(); n++) {
                answerList.add(new AnswerListModel(detailModel.getAnswer().get(n), false));
            }
            adapter.notifyDataSetChanged();
        }
        // Installed only after a successful load, which is what lets reportProblem read
        // detailModel.
        this.setFunctionButton(0, "举报", this::reportProblem);


    }

    @Override
    public void showDetailError(String msg) {
        ToastUtils.getInstance().show(msg);
        // Picks the error state by connectivity: 3 when offline and 4 when online.
        if (!NetworkUtils.isConnected(this)) {
            // 无网络连接，显示错误页
            showLoadingStateNoOffset(3, "", 0);
        } else {
            // 显示无数据界面
            showLoadingStateNoOffset(4, "", 0);
        }
    }

    public void detachPresenters() {
        detailPresenter.detachView();
        focusPresenter.detachView();
        commentPresenter.detachView();
    }

    public void destroyPresenters() {
        detailPresenter.detachView();
        focusPresenter.detachView();
        commentPresenter.detachView();
        // Pairs with the register call in initView. Without it, a destroyed activity would keep
        // receiving events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Presenters are detached before they are destroyed. The EventBus registration made in
     * initView is released in destroyPresenters.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        detachPresenters();
        destroyPresenters();
    }

    @Override
    public void onProblemFollowed(int page, int state) {
        // The follow event is posted for both outcomes. detailModel's followYN is updated to the
        // returned state, which decides the request sent on the next click.
        dismissLoadingDialog();
        // 发送关注问题成功事件
        EventBus.getDefault().post(new EventMessage("focus_problem_success"));
        if (state == 1) {
            // 关注成功
            ToastUtils.getInstance().show("关注成功");
            ivFocus.setImageResource(R.mipmap.icon_focus_question_gary);
            tvFocus.setText("已关注");
            detailModel.setFollowYN(state);
            tvFocus.setTextColor(ContextCompat.getColor(this, R.color.coloda3a3));

        } else {
            // 取消关注
            detailModel.setFollowYN(state);
            ToastUtils.getInstance().show("取消成功");
            ivFocus.setImageResource(R.mipmap.icon_focus_question);
            tvFocus.setText("关注问题");
            tvFocus.setTextColor(ContextCompat.getColor(this, R.color.mainTextColor2));
        }
    }

    /**
     * 弹出邀请回答弹框
     */
    public void showInviteDialog(List<QuizUsersModel> dataList, DialogCallback callback) {
        // Builds a fresh view and adapter on each call and puts them into the reused dialog.
        if (inviteDialog == null) {
            inviteDialog = new AppCompatDialog(this, R.style.mCoreDimEnabled2);
        }
        View view = View.inflate(this, R.layout.inviteanswer_dialog_layout, null);
        TextView totalText = view.findViewById(R.id.total);
        RecyclerView mRecyclerView = view.findViewById(R.id.mRecyclerView);
        ImageView okImage = view.findViewById(R.id.allCheck);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        InviteAnswerAdapter adapter = new InviteAnswerAdapter(R.layout.item_inviteanswer_layout, dataList);
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The count shown is the size of the candidate list.
        totalText.setText("我们已帮你挑选了" + dataList.size() + "位可回答该问题的网友");
        View topView = view.findViewById(R.id.topView);
        topView.setOnClickListener(this::onTopViewClick);
        // 初始化数据
        checkState = 1;
        // Every candidate starts checked, and checkState 1 matches that. The caller has already
        // cleared selectedUids, so each uid appears once.
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setChecked(true);
            selectedUids.add(dataList.get(i).getUid() + "");
        }
        adapter.setListener(new InviteAnswerAdapter.CheckListener() {
            @Override
            public void onCheck(int position) {
                toggleItemChecked(dataList, okImage, adapter, position);

            }
        });

        // The all-check image switches between selecting everyone and selecting no one.
        okImage.setOnClickListener(v -> toggleAllChecked(dataList, okImage, adapter, v));

        TextView cancel = view.findViewById(R.id.cancel);
        TextView sure = view.findViewById(R.id.sure);
        cancel.setOnClickListener(this::onCancelClick);
        // Confirm only builds the id string and calls the callback; the dialog closes later, when
        // the invite succeeds or fails.
        sure.setOnClickListener(v -> submitInvite(callback, v));
        inviteDialog.setContentView(view);
        inviteDialog.setCanceledOnTouchOutside(true);
        inviteDialog.setCancelable(true);
        inviteDialog.show();
        // After show, the dialog window's width is set to the display width in pixels.
        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = inviteDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (d.getWidth());    //宽度设置为屏幕
        inviteDialog.getWindow().setAttributes(p);     //设置生效

    }

    /**
     * 提交邀请
     */
    private void submitInvite(DialogCallback callback, View v) {
        // For example, selectedUids ["11","22","33"] builds "11,22,33," and the trailing comma is
        // cut, giving "11,22,33". A single uid is used as it is. An empty selection shows a toast
        // and does not call the callback.
        if (callback != null) {
            StringBuffer sb = new StringBuffer();
            if (selectedUids.size() > 0) {
                if (selectedUids.size() == 1) {
                    selectedIds = selectedUids.get(0);
                } else {
                    for (int i = 0; i < selectedUids.size(); i++) {
                        // 组合数据
                        sb.append(selectedUids.get(i) + ",");
                    }


                    selectedIds = sb.toString().substring(0, sb.toString().length() - 1);

                    // 调用邀请接口 提交选中的id
                }
                callback.onConfirm(selectedIds);
            } else {
                selectedIds = "";
                ToastUtils.getInstance().show("请选择邀请人");
            }
        }
    }

    /**
     * 1 means every candidate is checked and the all-check image shows as checked; 2 means at
     * least one is unchecked. Both toggle methods share it, and showInviteDialog resets it.
     */
    private int checkState = 1;

    /**
     * 全选和全不选
     */
    private void toggleAllChecked(List<QuizUsersModel> dataList, ImageView okImage,
                                  InviteAnswerAdapter adapter, View v) {
        // 全选或者全不选
        if (checkState == 1) {
            // 全不选
            for (int i = 0; i < dataList.size(); i++) {
                // Starting from all checked, this clears every flag and the whole selection, so a
                // confirm now gets the empty-selection toast.
                dataList.get(i).setChecked(false);
            }
            selectedUids.clear();
            okImage.setImageResource(R.mipmap.icon_jon_enablecheck);
            checkState = 2;
        } else {
            // 全选
            selectedUids.clear();
            // The selection is cleared before refilling so that uids already selected are not
            // added twice.
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setChecked(true);
                selectedUids.add(dataList.get(i).getUid() + "");
            }
            okImage.setImageResource(R.mipmap.icon_job_checked);
            checkState = 1;
        }
        // Both branches change every row, so the whole list is redrawn.
        adapter.notifyDataSetChanged();
    }

    /**
     * 修改item的选中项
     */
    private void toggleItemChecked(List<QuizUsersModel> dataList, ImageView okImage,
                                   InviteAnswerAdapter adapter, int position) {
        // 取消选择
        if (dataList.get(position).isChecked()) {
            // 取消
            checkState = 2;
            // Unchecking any row ends the all-checked state. The uid string is removed by value,
            // which removes its first matching entry.
            okImage.setImageResource(R.mipmap.icon_jon_enablecheck);
            selectedUids.remove(dataList.get(position).getUid() + "");
            dataList.get(position).setChecked(false);
        } else {
            // 点击
            selectedUids.add(dataList.get(position).getUid() + "");
            dataList.get(position).setChecked(true);

            // Checking a row restores the all-checked state only when the selection count reaches
            // the list size. For example, with 3 candidates and 2 selected, checking the third
            // gives 3 == 3, so the image turns checked and checkState becomes 1.
            if (selectedUids.size() == dataList.size()) {
                okImage.setImageResource(R.mipmap.icon_job_checked);
                checkState = 1;
            }

        }
        // Only the toggled row is redrawn; the all-check image was set directly above.
        adapter.notifyItemChanged(position);
    }

    /**
     * 顶部事件
     */
    private void onTopViewClick(View v) {
        // Closes the dialog without sending; the selection is left as it is until the next
        // candidate load clears it.
        inviteDialog.cancel();

    }

    /**
     * Same as tapping the top view: the dialog closes and no invite is sent.
     */
    private void onCancelClick(View v) {
        inviteDialog.cancel();
        // 取消
    }
}
