/*
 * Shows one question with its answers. The question id, jump type, job id and company id are read
 * from the intent. The answer presenter is asked for the question's detail, and showDetail fills
 * the header and rebuilds the list. Row callbacks from the list adapter request user info, open
 * reply dialogs or open the report screen. Replies come back through onPublishSuccess or
 * showReplyError, and user lookups come back through onResumeIdLoaded or onResumeIdFailed.
 * initView must bind views and call attachView before initData, because initData uses the views
 * and answerPresenter straight away. An event with the message add_problem_success reloads the
 * same question.
 */
package in.mc.recruit.main.business.job.jobdetail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.ApiResult;
import com.dj.basemodule.base.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.hdodenhof.circleimageview.CircleImageView;

import in.mc.recruit.R;
import in.mc.recruit.main.business.companyinfo.CompanyInfoActivity;
import in.mc.recruit.main.business.userresumedetail.ResumeDetailTwoActivity;
import in.mc.recruit.main.customer.immessage.ResumeIdModel;
import in.mc.recruit.main.customer.qacommunity.answerdetail.AnswerDetailModel;
import in.mc.recruit.main.customer.qacommunity.answerdetail.AnswerListModel;
import in.mc.recruit.main.customer.qacommunity.answerdetail.AnswersToAnswerItem;
import in.mc.recruit.main.customer.qacommunity.answerdetail.CommentsBean;
import in.mc.recruit.main.customer.qacommunity.answerdetail.QuizUsersModel;
import in.mc.recruit.main.customer.qacommunity.answerdetail.UserBean;
import in.mc.recruit.main.customer.qacommunity.writeanswer.EditAnswerActivity;
import in.mc.recruit.main.customer.qacommunity.writeanswer.WriteAnswerActivity;
import in.mc.recruit.splash.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityNavigator;
import unnamed.AnswerDetailContract;
import unnamed.AnswerDetailPresenterImpl;
import unnamed.AppCache;
import unnamed.DensityUtil;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.ImageLoader;
import unnamed.NetworkUtils;
import unnamed.ProblemContract;
import unnamed.ProblemPresenter;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;
import unnamed.UserContract;
import unnamed.UserPresenter;

public class BAnswerDetailActivity extends BaseActivity implements AnswerDetailContract.AnswerDetailView,
        ProblemContract.WriteAnswerView,
        UserContract.View {

    @BindView(R.id.questionTitle)
    public TextView questionTitle;
    @BindView(R.id.companyName)
    public TextView companyName;
    @BindView(R.id.linkCompany)
    public LinearLayout linkCompany;
    @BindView(R.id.userAvatar)
    public CircleImageView userAvatar;
    @BindView(R.id.userName)
    public TextView userName;
    @BindView(R.id.answerYN)
    public TextView answerYN;
    @BindView(R.id.addAnswer)
    public LinearLayout addAnswer;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.addAnswerTwo)
    public LinearLayout addAnswerTwo;
    @BindView(R.id.emptyLayout)
    public LinearLayout emptyLayout;

    /**
     * The three presenters are created in attachView and detached in onDestroy. Each one reports
     * back through the view interfaces this class implements.
     */
    private AnswerDetailContract.AnswerDetailPresenter answerPresenter;
    private ProblemContract.WriteAnswerPresenter replyPresenter;
    private UserContract.Presenter userPresenter;

    /**
     * Stays null until the first showDetail call, so the click paths that read it check for null
     * first.
     */
    private AnswerDetailModel detailModel;
    private int questionId;
    private BAnswerDetailAdapter answerAdapter;
    /**
     * The list instance given to the adapter. It must be cleared and refilled in place, never
     * replaced, or the adapter would keep showing the old list.
     */
    private List<AnswerListModel> answerList = new ArrayList<>();
    /**
     * The reply dialog currently open, if any. It is kept so the reply success and error callbacks
     * can close it.
     */
    private Dialog dialog;
    private int jumpType;
    private int jobId;
    private int companyId;


    @Override
    public String getActivityTitle() {
        return "用户提问";
    }

    /**
     * Left empty; setup runs in the private initData() called from initView.
     */
    @Override
    public void initData(Context context) {

    }

    private void initData() {

        showLoadingStateNoOffset(1, "", 0);

        // Each missing extra defaults to 0.
        questionId = getIntent().getIntExtra("id", 0);
        jumpType = getIntent().getIntExtra("jumpType", 0);
        jobId = getIntent().getIntExtra("jobId", 0);
        companyId = getIntent().getIntExtra("companyId", 0);


        // Starts the load before the adapter exists; the result arrives through showDetail or
        // showDetailError.
        answerPresenter.loadAnswerDetail(questionId);

        answerAdapter = new BAnswerDetailAdapter(R.layout.item_banswerlist_layout, answerList);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Adds 10 dp of space below every row.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = DensityUtil.dp2px(parent.getContext(), 10.0);
            }
        });


        mRecyclerView.setAdapter(answerAdapter);


        // The list is still empty here; it is filled and refreshed again in showDetail.
        answerAdapter.notifyDataSetChanged();

        answerAdapter.setListener(new BAnswerDetailAdapter.AnswerActionListener() {
            @Override
            public void onAvatarClicked(int position) {

                // An answer whose own flag is 1 opens the company info screen without extras. Any
                // other answer looks up its author's uid, and the result opens a resume in
                // onResumeIdLoaded.
                if (answerList.get(position).getUserAnswerItem().getOwn() == 1) {
                    Intent intent = new Intent(BAnswerDetailActivity.this, CompanyInfoActivity.class);
                    startActivity(intent);

                } else {

                    showLoadingDialog();
                    userPresenter.requestUserInfo(answerList.get(position).getUserAnswerItem().getUid());

                }

            }

            @Override
            public void onReplyClicked(final int position) {


                // The dialog's onConfirm sends nothing unless the cached user info has a non-empty
                // full name. In that case the dialog stays open. The position becomes the index
                // that onPublishSuccess uses to append the reply.
                dialog = DialogUtils.showReplyDialog(BAnswerDetailActivity.this, "", new DialogCallback() {
                    @Override
                    public void onConfirm(String content) {

                        UserInfoModel userInfo = AppCache.userInfo;
                        if (userInfo != null && !StringUtils.isEmpty(userInfo.getFullname())) {

                            showLoadingDialog();
                            replyPresenter.replyAnswer(position, questionId, detailModel.getAnswer().get(position).getId(), AppCache.userInfo.getFullname(), content, 2);


                        }

                    }

                    @Override
                    public void onCancel() {

                    }
                });

            }

            @Override
            public void onCommentClicked(final int subIndex, final int position, final CommentsBean item) {


                // Passes the commenter's user name to the dialog, and replies to the comment's own
                // id. subIndex, not position, becomes the index that onPublishSuccess uses to look
                // up answerList.
                dialog = DialogUtils.showReplyDialog(BAnswerDetailActivity.this, item.getCommentsUser().getUserName(), new DialogCallback() {
                    @Override
                    public void onConfirm(String content) {

                        UserInfoModel userInfo = AppCache.userInfo;
                        if (userInfo != null && !StringUtils.isEmpty(userInfo.getFullname())) {

                            showLoadingDialog();
                            replyPresenter.replyAnswer(subIndex, questionId, item.getCommentsId(), AppCache.userInfo.getFullname(), content, 2);


                        }

                    }

                    @Override
                    public void onCancel() {

                    }
                });

            }

            @Override
            public void onUserClicked(UserBean item) {

                // Uses the same rule as the avatar click: own flag 1 opens company info, any other
                // value looks up the user by id.
                if (item.getOwn() != 1) {
                    showLoadingDialog();
                    userPresenter.requestUserInfo(item.getUserId());
                } else {
                    Intent intent = new Intent(BAnswerDetailActivity.this, CompanyInfoActivity.class);
                    startActivity(intent);

                }

            }

            @Override
            public void onSendSmsClicked(int position) {

            }

            @Override
            public void onReportClicked(int position) {

                // Reports the tapped answer, passing jobId and the answer item's id.
                ActivityNavigator.openReport(BAnswerDetailActivity.this, 4, 6, jobId, 0, 0, 0, 0, answerList.get(position).getUserAnswerItem().getId());


            }
        });


    }

    @OnClick({R.id.addAnswer, R.id.addAnswerTwo, R.id.linkCompany, R.id.userAvatar})
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before handling it. Each case below then runs
        // only when isActivityClickAllowed() returns true.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.linkCompany:

                if (isActivityClickAllowed()) {


                    Intent intent = new Intent(BAnswerDetailActivity.this, CompanyInfoActivity.class);
                    startActivity(intent);


                }

                break;
            case R.id.userAvatar:

                if (isActivityClickAllowed()) {


                    if (detailModel != null) {

                        showLoadingDialog();
                        userPresenter.requestUserInfo(detailModel.getUid());

                    }

                }


                break;
            case R.id.addAnswer:

                if (isActivityClickAllowed()) {


                    if (detailModel != null) {

                        // The check matches the label set in showDetail. When answerYN is 1, the
                        // user's existing answer is opened for editing with its id, name and
                        // content. Otherwise a new answer is started for this question.
                        if (detailModel.getAnswerYN() == 1) {
                            //可编辑

                            EditAnswerActivity.start(this, detailModel.getMyAnswerItem().getAnswerid(), detailModel.getMyAnswerItem().getUsername(), detailModel.getMyAnswerItem().getContent(), detailModel.getContent(), 2);

                        } else {
                            //添加回答

                            WriteAnswerActivity.start(this, questionId, detailModel.getContent(), 3);

                        }

                    }

                }


                break;

            case R.id.addAnswerTwo:

                if (isActivityClickAllowed()) {


                    // Unlike addAnswer, this button always opens a new answer, whatever answerYN
                    // holds.
                    if (detailModel != null) {
                        WriteAnswerActivity.start(this, questionId, detailModel.getContent(), 3);
                    }

                }


                break;
            default:
                break;
        }

    }


    /**
     * Reports the question itself by its problem id. It is only wired as the function button
     * inside showDetail, so detailModel is already set when it runs.
     */
    private void onReportClick(View v) {

        ActivityNavigator.openReport(BAnswerDetailActivity.this, 4, 4, jobId, 0, 0, detailModel.getProblemid(), 0, 0);

    }

    /**
     * Each presenter is created only once but attached on every call, so calling this again
     * reattaches the same instances.
     */
    public void attachView() {

        if (answerPresenter == null)
            answerPresenter = new AnswerDetailPresenterImpl();
        answerPresenter.attachView(this);


        if (replyPresenter == null)
            replyPresenter = new ProblemPresenter();
        replyPresenter.attachView(this);

        if (userPresenter == null)
            userPresenter = new UserPresenter();
        userPresenter.attachView(this);

    }

    public void destroyPresenter() {
        answerPresenter.detachView();

        replyPresenter.detachView();

        userPresenter.detachView();

    }

    public void detachPresenter() {
        answerPresenter.detachView();

        replyPresenter.detachView();

        userPresenter.detachView();

    }


    @Override
    public void showDetail(AnswerDetailModel model) {

        // Clears the loading state shown by initData or onEvent before filling the screen.
        removeLoadingPreLayout();


        detailModel = model;


        // Header text is written only when the value is non-empty, so an empty field keeps
        // whatever the view held before.
        if (!StringUtils.isEmpty(detailModel.getContent())) {
            questionTitle.setText(detailModel.getContent());
        }

        if (detailModel.getCompanyid() > 0) {

            linkCompany.setVisibility(View.VISIBLE);

            if (!StringUtils.isEmpty(detailModel.getCompanyname())) {
                companyName.setText(detailModel.getCompanyname());
            }


        } else {

            linkCompany.setVisibility(View.GONE);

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
            ImageLoader.loadHeadImage(getApplicationContext(), detailModel.getPhotourl() + "?x-oss-process=image/resize,m_fill,h_60,w_60", userAvatar);
        }


        // Clearing before both branches makes a reload replace the previous answers instead of
        // adding to them.
        answerList.clear();

        if (detailModel.getAnswer() == null || detailModel.getAnswer().size() <= 0) {
            //没有回答

            emptyLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);

        } else {

            mRecyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);


            for (int i = 0; i < detailModel.getAnswer().size(); i++) {

                // Wraps each answer with a false flag; for example, three answers give three rows,
                // all starting with false.
                answerList.add(new AnswerListModel(detailModel.getAnswer().get(i), false));

            }

            answerAdapter.notifyDataSetChanged();

        }


        // Installs the top-bar report button each time a detail arrives.
        setFunctionButton(0, "举报", v -> onReportClick(v));

    }

    public void onRequestComplete() {

    }

    @Override
    public void onPublishSuccess(int index, AnswersToAnswerItem model) {


        // Closes the loading indicator and the reply dialog, then appends the new reply to the
        // answer at index and redraws only that row.
        dismissLoadingDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
        answerList.get(index).getUserAnswerItem().getAnswersToAnswerItems().add(model);
        answerAdapter.notifyItemChanged(index);


    }

    @Override
    public void showReplyError(String msg) {

        // Does the same cleanup as a successful reply, then shows the error message in a toast.
        dismissLoadingDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
        ToastUtils.getInstance().show(msg);

    }

    @Override
    public void onResumeIdLoaded(ResumeIdModel model) {

        dismissLoadingDialog();
        // Opens the resume screen using the company CV id and resume id returned by the user
        // lookup.
        ResumeDetailTwoActivity.start(BAnswerDetailActivity.this, model.getCompanycvid(), 0, 0,model.getResumeid());

    }


    @Override
    public void initView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_banswer_detail);
        ButterKnife.bind(this);

        // Must be balanced by the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white), 0.0F);
        StatusBarUtils.setLightMode(this, true);
        setActionBarBackgroundColor(R.color.white);


        // Presenters must exist before initData calls loadAnswerDetail.
        attachView();
        initData();
    }

    /**
     * Runs on the main thread, because it touches views and the loading state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {


        // Any other message is ignored.
        if ("add_problem_success".equals(event.getMessage())) {

            showLoadingStateNoOffset(1, "", 0);
            answerPresenter.loadAnswerDetail(questionId);

        }

    }

    /**
     * Contract callbacks this screen does not use have empty bodies.
     */
    @Override
    public void onQuizUsersPageLoaded(ApiResult<QuizUsersModel> apiResult) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyPresenter();
        detachPresenter();
        // Unregistering here stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onQuizUsersLoaded(ApiResult<QuizUsersModel> apiResult) {

    }

    public void onNoMoreData() {

    }

    @Override
    public void onResumeIdFailed(String errorMsg) {

        dismissLoadingDialog();
        ToastUtils.getInstance().show(errorMsg);

    }

    @Override
    public void showName(String username) {


    }

    @Override
    public void showInviteUsersError(String type) {

    }

    @Override
    public void onLikeChanged(int state, int position) {

    }

    @Override
    public void showInviteError(String msg) {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void onUsersInvited() {

    }

    @Override
    public void showDetailError(String title) {
        // Uses one loading-state code when the device is offline and another when the network is
        // up but the load failed.
        if (!NetworkUtils.isConnected(this)) {

            showLoadingStateNoOffset(3, "", 0);

        } else {

            showLoadingStateNoOffset(4, "", 0);

        }
    }

}
