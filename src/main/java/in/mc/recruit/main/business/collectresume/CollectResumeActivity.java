/*
 * Shows a paged list of collected resumes and lets the user open, remove or message each one. Four
 * presenters do the network work and call back into this activity through the view interfaces it
 * implements. resumeList is shared with the adapter, so each callback edits the list and then
 * notifies the adapter. Messaging runs as a chain: a row tap checks verification, then chat
 * status, and may then load online jobs into a picker. The chosen job is sent as a custom message
 * before the chat screen opens, and paging state lives in pageNo.
 */
package in.mc.recruit.main.business.collectresume;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dj.basemodule.base.ApiResult;
import com.dj.basemodule.base.BaseActivity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import in.mc.recruit.R;
import in.mc.recruit.main.business.anthentication.EnterpriseAnthenticationActivity;
import in.mc.recruit.main.business.recommend.MyJobOnLineModel;
import in.mc.recruit.main.business.userresumedetail.ResumeDetailTwoActivity;
import in.mc.recruit.main.customer.immessage.ChatActivity;
import in.mc.recruit.main.customer.immessage.ResumeIdModel;
import in.mc.recruit.splash.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppCache;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.InterviewContract;
import unnamed.InterviewPresenter;
import unnamed.JobOnLineContract;
import unnamed.JobOnLinePresenter;
import unnamed.NetworkUtils;
import unnamed.OptionsPickerBuilder;
import unnamed.OptionsPickerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ResumeListContract;
import unnamed.ResumeListPresenter;
import unnamed.ItemSpacingDecoration;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;
import unnamed.UserContract;
import unnamed.UserPresenter;

public class CollectResumeActivity extends BaseActivity implements ResumeListContract.ResumeListView, InterviewContract.InterviewView, JobOnLineContract.View2, UserContract.View {
    private ResumeListContract.Presenter resumeListPresenter;
    /**
     * The calls made on this presenter are checkChatStatus, loadOnlineJobs and createChat.
     */
    private JobOnLineContract.Presenter interviewPresenter;
    /**
     * This presenter is used here only for removeResume, which is passed the row position.
     * onItemRefreshed later removes the row at the index it receives.
     */
    private InterviewContract.Presenter collectPresenter;
    private UserContract.Presenter userPresenter;
    /**
     * Set to true when a remove request starts and cleared by onItemRefreshed or onSendFailed.
     * While it is set, further delete taps are ignored, so only one remove runs at a time.
     */
    private boolean isChatPending;
    /**
     * These hold the row chosen for messaging, because the picker callback onJobSelected runs
     * later and needs them for createChat. selectedNickname is "" when the row has no nickname.
     */
    private int selectedCuid;
    private String selectedNickname;
    private OptionsPickerView jobPicker;

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;
    private ArrayList<ResumeListModel> resumeList = new ArrayList<>();
    private CollectResumeAdapter adapter;
    /**
     * The page requested next: 1 replaces the list and higher values append to it. For example,
     * two load-mores from a fresh list request page 2 and then page 3.
     */
    private int pageNo = 1;
    /**
     * jobTitles and jobList are index-aligned: picker row i maps to jobList.get(i). showOnlineJobs
     * always rebuilds both together.
     */
    private List<String> jobTitles = new ArrayList<>();
    private List<MyJobOnLineModel> jobList = new ArrayList<>();
    /**
     * Rebuilt on each onChatCreated so that it holds only the conversation with the chosen user.
     */
    private List<TIMConversation> conversations = new ArrayList<>();


    @Override
    public void initData(Context context) {

    }

    @Override
    public String getActivityTitle() {
        return "简历收藏";
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    /**
     * The text is ignored. Instead the page state is switched to code 3 when the device has no
     * network and to code 4 otherwise.
     */
    @Override
    public void showToast(String s) {

        if (!NetworkUtils.isConnected(CollectResumeActivity.this)) {
            showLoadingStateNoOffset(3, "", 0);
        } else {
            showLoadingStateNoOffset(4, "", 0);
        }

    }

    /**
     * showError, showEmpty and showFailure all close the loading dialog before the toast, so a
     * request reported through any of them does not leave the dialog on screen.
     */
    @Override
    public void showError(String s) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(s);
    }

    @Override
    public void showEmpty(String s) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(s);
    }

    @Override
    public void showFailure(String s) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(s);
    }

    /**
     * Three cases are decided by total and data. A total of 0 empties the list and shows the empty
     * state. A non-empty page replaces the list when pageNo is 1 and appends otherwise. A non-zero
     * total with no data only ends the load-more animation.
     */
    @Override
    public void showResumeList(ApiResult<ResumeListModel> result) {
        removeLoadingPreLayout();
        if (result.getTotal() == 0) {
            //空白
            resumeList.clear();
            adapter.notifyDataSetChanged();
            refreshView.finishRefresh(2000);
            showLoadingStateNoOffset(2, "暂无收藏简历", 0);
        } else if (result.getData() != null && result.getData().size() > 0) {
            // Example: pageNo 1 with 10 rows clears the list and adds 10. pageNo 2 with 10 rows
            // keeps the first 10 and adds 10 more, giving 20.
            if (pageNo == 1) {
                resumeList.clear();
                refreshView.finishRefresh(2000);
            }
            refreshView.finishLoadMore(2000);
            resumeList.addAll(result.getData());
            adapter.notifyDataSetChanged();

        } else {
            //无更多
            refreshView.finishLoadMore(2000);
        }
    }

    /**
     * Removes the row at itemIndex and releases the delete guard. notifyItemRemoved updates only
     * that row instead of rebinding the whole list.
     */
    @Override
    public void onItemRefreshed(int itemIndex) {
        isChatPending = false;
        resumeList.remove(itemIndex);
        adapter.notifyItemRemoved(itemIndex);
    }

    @Override
    public void onSendFailed(String failedMessage) {
        isChatPending = false;
        ToastUtils.getInstance().show(failedMessage);
    }

    @Override
    public void onChatCreated(int toUserId, String nickName, MyJobOnLineModel model) {
        dismissLoadingDialog();

        // brief joins the names of at most the first two welfares. None gives "", one gives "A",
        // and three welfares A, B, C give "A,B".
        int i = 0;
        String brief = "";
        if (model.getWelfares() != null) {
            if (model.getWelfares().size() > 0) {
                if (model.getWelfares().size() >= 2) {
                    brief = model.getWelfares().get(0).getName() + "," + model.getWelfares().get(1).getName();

                }
                if (model.getWelfares().size() == 1) {
                    brief = model.getWelfares().get(0).getName();
                }

            }

        }

        // The job card is turned into JSON with Gson and wrapped as a custom IM message.
        ChatActivity.CustomMessageData customMessageData = new ChatActivity.CustomMessageData(2, model.getCompanyname(),
                model.getRefreshdate(), model.getTitile(), model.getJobid(), model.getSalaryinfo(), model.getAreastr(),
                brief, model.getCompanylogo(), model.getContent(), false);
        Gson gson = new Gson();
        MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(gson.toJson(customMessageData));
        // The list is cleared and then given a single C2C conversation keyed by the target user id
        // as a string, so the loop sends the card exactly once.
        conversations.clear();

        conversations.add(TIMManager.getInstance().getConversation(TIMConversationType.C2C, String.valueOf(toUserId)));
        for (; i < conversations.size(); i++) {
            TIMConversation conversation = conversations.get(i);
            // The send results are not acted on, and the chat screen opens without waiting for
            // them.
            conversation.sendMessage(messageInfo.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {//发送消息回调
                @Override
                public void onError(int code, String desc) {//发送消息失败
                }

                @Override
                public void onSuccess(TIMMessage msg) {//发送消息成功
                }
            });

        }


        // The last argument is 1 here, while the no-jobs path in onChatStatusChecked passes 0.
        ChatActivity.startChat(CollectResumeActivity.this, String.valueOf(toUserId), nickName, 2, 1);
    }


    /**
     * The two lists are refilled before setPicker, so the picker rows match jobList. When there
     * are no jobs, a dialog is shown whose buttons do nothing, and both lists keep their old
     * content.
     */
    @Override
    public void showOnlineJobs(int toUserId, ApiResult<MyJobOnLineModel> result, String
            nickName) {
        dismissLoadingDialog();

        if (result.getData() != null && result.getData().size() > 0) {
            jobList.clear();
            jobTitles.clear();
            jobList.addAll(result.getData());
            for (int i = 0; i < jobList.size(); i++) {
                jobTitles.add(jobList.get(i).getTitile());
            }
            jobPicker.setPicker(jobTitles);
            jobPicker.show();

        } else {
            //无职位上线

            DialogUtils.showAddJobDialog(CollectResumeActivity.this, "职位已全部下线，请重新上线职位或发布职位～", new DialogCallback() {
                @Override
                public void onConfirm(String callback) {

                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * A jobCount of 0 opens the chat directly with no job card. Any other count loads the online
     * jobs, and the loading dialog stays up until showOnlineJobs dismisses it.
     */
    @Override
    public void onChatStatusChecked(int toUserId, int jobCount, String nickName) {
        if (jobCount == 0) {
            dismissLoadingDialog();
            ChatActivity.startChat(CollectResumeActivity.this, String.valueOf(toUserId), nickName, 2, 0);
        } else {
            interviewPresenter.loadOnlineJobs(toUserId, nickName);
        }
    }

    @Override
    public void showMessage(String message) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    /**
     * The status bar and action bar are styled before the final layout is set. EventBus
     * registration, ButterKnife binding and attachPresenters come before initViews, which needs
     * both the bound views and the presenters.
     */
    @Override
    public void initView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_auto_delivery);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white), 0.0F);
        StatusBarUtils.setLightMode(this, true);
        setActionBarBackgroundColor(R.color.white);

        setContentView(R.layout.activity_collect_resume);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        attachPresenters();
        initViews();
    }

    /**
     * Unregistering from EventBus here pairs with the registration in initView, so events stop
     * reaching this activity once it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        detachViews();
        releasePresenters();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResumeIdLoaded(ResumeIdModel model) {
        dismissLoadingDialog();
        // Opens the resume detail using the two ids from the loaded model.
        ResumeDetailTwoActivity.start(CollectResumeActivity.this, model.getCompanycvid(), 0, 0, model.getResumeid());

    }

    /**
     * Each presenter is created only if it is missing, and then this activity is attached to all
     * four. initViews calls resumeListPresenter, so this must run first.
     */
    @Override
    public void attachPresenters() {
        if (resumeListPresenter == null) {
            resumeListPresenter = new ResumeListPresenter();
        }
        resumeListPresenter.attachView(this);
        if (interviewPresenter == null) {
            interviewPresenter = new JobOnLinePresenter();
        }
        interviewPresenter.attachView(this);
        if (collectPresenter == null) {
            collectPresenter = new InterviewPresenter();
        }
        collectPresenter.attachView(this);
        if (userPresenter == null) {
            userPresenter = new UserPresenter();
        }
        userPresenter.attachView(this);
    }

    @Override
    public void detachViews() {
        resumeListPresenter.detachView();
        interviewPresenter.detachView();
        collectPresenter.detachView();
        userPresenter.detachView();

    }

    @Override
    public void releasePresenters() {
        resumeListPresenter.detachView();
        interviewPresenter.detachView();
        collectPresenter.detachView();
        userPresenter.detachView();

    }

    /**
     * The adapter is given resumeList itself, so changes to that list followed by a notify show up
     * in the rows. jobPicker is built here and must exist before showOnlineJobs runs.
     */
    private void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new CollectResumeAdapter(R.layout.item_resume_layout, resumeList);
        mRecyclerView.addItemDecoration(new ItemSpacingDecoration());
        mRecyclerView.setAdapter(adapter);

        // State code 1 is set before the first page request goes out.
        showLoadingStateNoOffset(1, "", 0);
        resumeListPresenter.loadCollectedResumes(pageNo);
        refreshView.setOnRefreshListener(this::onRefresh);
        refreshView.setOnLoadMoreListener(this::onLoadMore);
        // The retry action reloads page 1 and does not use its position argument.
        setRetryListener(this::onJobTagChanged);
        adapter.setOnItemActionListener(new CollectResumeAdapter.OnItemActionListener() {
            @Override
            public void onContentClick(int position) {
                showLoadingDialog();
                // A content tap shows the loading dialog and requests user info using the row's
                // cuid.
                userPresenter.requestUserInfo(resumeList.get(position).getCuid());
            }

            @Override
            public void onDeleteClick(int position) {
                if (!isChatPending) {
                    isChatPending = true;
                    collectPresenter.removeResume(resumeList.get(position).getCuid(), position);
                }
            }

            @Override
            public void onSendImClick(int position) {

                // The cuid and nickname are saved before the verification check so that
                // onJobSelected can use them later.
                selectedCuid = resumeList.get(position).getCuid();

                if (!StringUtils.isEmpty(resumeList.get(position).getNickname())) {
                    selectedNickname = resumeList.get(position).getNickname();


                } else {
                    selectedNickname = "";
                }
                UserInfoModel userInfo = AppCache.userInfo;
                // Only a verifystatus of 1 may start a chat. Other values show a dialog whose
                // confirm button opens enterprise authentication. When AppCache.userInfo is null,
                // the tap does nothing.
                if (userInfo != null) {
                    if (userInfo.getVerifystatus() == 1) {

                        showLoadingDialog();
                        // The raw nickname is passed here, and it may be null, unlike
                        // selectedNickname.
                        interviewPresenter.checkChatStatus(resumeList.get(position).getCuid(), resumeList.get(position).getNickname());

                    } else {

                        DialogUtils.showDownloadResumeDialog(CollectResumeActivity.this, "只有认证的企业才能够发起聊天哦～", new DialogCallback() {
                            @Override
                            public void onConfirm(String callback) {


                                Intent intent = new Intent(CollectResumeActivity.this, EnterpriseAnthenticationActivity.class);
                                startActivity(intent);
                            }


                            @Override
                            public void onCancel() {

                            }
                        });
                    }



                }


            }
        });

        // The picker passes the selected row index as options1. onJobSelected does not use the
        // other two wheel indexes.
        jobPicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> onJobSelected(options1, options2, options3, v))
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("选择沟通的职位")//标题
                .setSubCalSize(15)
                .setTitleSize(15)
                .setTitleColor(Color.parseColor("#ff464646"))//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(this, R.color.mainTextColor2))
                .setCancelColor(Color.parseColor("#ffc3c3c3"))
                .setContentTextSize(20)//滚轮文字大小
                .setOutSideCancelable(true)//点击外部dismiss
                .build();

    }

    private void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        resumeListPresenter.loadCollectedResumes(pageNo);

    }

    /**
     * Each load-more asks for the next page. showResumeList appends that page because pageNo is
     * then above 1.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        pageNo++;
        resumeListPresenter.loadCollectedResumes(pageNo);
    }

    private void onJobTagChanged(int position) {
        pageNo = 1;
        resumeListPresenter.loadCollectedResumes(pageNo);
    }

    private void onJobSelected(int options1, int options2, int options3, View v) {

        showLoadingDialog();
        // Both the chosen job's id and the whole job model are passed to createChat.
        interviewPresenter.createChat(2, selectedCuid, selectedNickname, jobList.get(options1).getJobid(), jobList.get(options1));


    }

    /**
     * Delivered on the main thread. The "focus_resume_success" message reloads page 1, and other
     * messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        String action = eventMessage.getMessage();

        if ("focus_resume_success".equals(action)) {
            pageNo = 1;
            resumeListPresenter.loadCollectedResumes(pageNo);
        }

    }
}
