/*
 * Shows one job posting to the user who published it, and lets them share, refresh, pin, edit, or
 * take the job offline or back online. initView binds the views, attaches four presenters and
 * loads the job named by the "jobId" extra. Presenter replies come back through the view
 * callbacks: showJobDetail caches the model and hands it to bindJobDetail, which restyles the
 * screen by job status. Actions that depend on the account balance first store an intent in
 * pendingAction and request account info, and showAccountInfo decides what to do when it arrives.
 * Status changes, refreshes and EventBus messages all end in a fresh loadJobDetail for the same
 * jobId.
 */
package in.mc.recruit.main.business.job.jobdetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dj.basemodule.base.BaseActivity;
import com.dj.basemodule.view.HasRoundImageView;
import com.growingio.android.sdk.collection.GrowingIO;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import in.mc.recruit.R;
import in.mc.recruit.h5.WebH5Activity;
import in.mc.recruit.main.business.editjob.EditJobActivity;
import in.mc.recruit.main.business.me.BAccountInfoModel;
import in.mc.recruit.main.business.userresumedetail.ResumeDetailTwoActivity;
import in.mc.recruit.main.customer.JobDetail.share.JobShareBean;
import in.mc.recruit.main.customer.qacommunity.writeanswer.WriteAnswerActivity;
import in.mc.recruit.main.customer.wallet.ShareXcxModel;

import java.util.ArrayList;
import java.util.List;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AccountInfoContract;
import unnamed.AccountInfoPresenter;
import unnamed.ActivityNavigator;
import unnamed.AnimUtils;
import unnamed.ApplyContract;
import unnamed.DensityUtil;
import unnamed.DetailPresenterImpl;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import unnamed.EventMessage;
import unnamed.ImageLoader;
import unnamed.JobDetailContract2;
import unnamed.JobDetailPresenter2;
import unnamed.NetworkUtils;
import unnamed.ShareChoiceListener;
import unnamed.ShareContract2;
import unnamed.ShareDialogs;
import unnamed.SharePresenter;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.OptionsPickerBuilder;
import com.bumptech.glide.request.RequestOptions;
import unnamed.OnOptionsSelectListener;
import org.greenrobot.eventbus.EventBus;
import unnamed.OptionsPickerView;
import org.greenrobot.eventbus.Subscribe;
import com.bumptech.glide.Glide;

/**
 * HR身份职位详情页面
 * 包含职位的基本情况
 * 功能说明：分享、职位刷新、下线、编辑
 */

public class BJobDetailActivity extends BaseActivity implements JobDetailContract2.View2,ShareContract2.ShareView, ApplyContract.ApplyView, AccountInfoContract.View2 {

    /**
     * Job id read from the launching intent's "jobId" extra, 0 when absent; every job, share and
     * report request on this screen is keyed by it.
     */
    private int jobId;
    @BindView(R.id.shareView)
    public ImageView shareView;
    @BindView(R.id.refreshView)
    public ImageView refreshView;
    @BindView(R.id.completeaddr)
    public TextView completeaddr;
    @BindView(R.id.jobName)
    public TextView jobName;
    @BindView(R.id.jobSalary)
    public TextView jobSalary;
    @BindView(R.id.ageDegree)
    public TextView ageDegree;
    @BindView(R.id.jobTypeNum)
    public TextView jobTypeNum;
    @BindView(R.id.jobexpr)
    public TextView jobexpr;
    @BindView(R.id.jobType)
    public TextView jobType;
    @BindView(R.id.fullName)
    public TextView fullName;
    @BindView(R.id.industry)
    public TextView industry;
    @BindView(R.id.comSize)
    public TextView comSize;
    @BindView(R.id.verifystatu)
    public TextView verifystatu;
    @BindView(R.id.jd)
    public ExpandableTextView jd;
    @BindView(R.id.companyLogo)
    public HasRoundImageView companyLogo;
    @BindView(R.id.mName)
    public TextView mName;
    @BindView(R.id.refreshJob)
    public LinearLayout refreshJob;
    @BindView(R.id.offlineView)
    public ImageView offlineView;
    @BindView(R.id.offlineTv)
    public TextView offlineTv;
    @BindView(R.id.tag)
    public ImageView tag;
    @BindView(R.id.zhiding)
    public ImageView zhiding;
    @BindView(R.id.welfaresRv)
    public RecyclerView welfaresRv;
    @BindView(R.id.offlineJob)
    public LinearLayout offlineJob;
    @BindView(R.id.failureLayout)
    public RelativeLayout failureLayout;
    @BindView(R.id.failureResume)
    public TextView failureResume;
    @BindView(R.id.editJob)
    public Button editJob;
    @BindView(R.id.shareJob)
    public LinearLayout shareJob;
    @BindView(R.id.offlineJobIv)
    public ImageView offlineJobIv;
    @BindView(R.id.answerLayout)
    public LinearLayout answerLayout;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Last model received in showJobDetail; it stays null until the first load succeeds, so click
     * handlers that need it check for null and do nothing before then.
     */
    private JobDetailModel jobModel;
    private JobDetailWelfareAdapter welfareAdapter;
    /**
     * Backing list for welfareAdapter, which BaseQuickAdapter keeps by reference; bindJobDetail
     * refills it in place and then notifies the adapter.
     */
    private List<JobDetailModel.SysNmcWelfare> welfareList = new ArrayList<>();
    /**
     * Pin-duration picker, built once in initView and refilled from dayOptions on each
     * account-info reply while pinning.
     */
    private  OptionsPickerView dayPicker;
    /**
     * Picker labels of the form "N天"; the confirmed label is parsed back to the number N.
     */
    private List<String> dayOptions = new ArrayList<String>();
    private GrowingIO growingIO = GrowingIO.getInstance();

    private JobDetailContract2.Presenter jobPresenter;
    private AccountInfoContract.Presenter accountPresenter;
    //账户信息返回后要执行的操作：1置顶 2编辑 3上线
    private int pendingAction;

    //问题列表
    private List<JobDetailModel.UserProblemItem> problemItems = new ArrayList<>();
    private AnswerDetailAdapter answerAdapter;


    @Override
    public String getActivityTitle() {
        return "职位详情";
    }

    @Override
    public void showAccountInfo(BAccountInfoModel mAccountModel) {
        // The loading dialog was opened by whichever click requested account info, so it is closed
        // before any branch runs.
        dismissLoadingDialog();
        // The reply is handled according to the value pendingAction holds when it arrives; it is
        // one field, so a later click overwrites an earlier one.
        if (pendingAction ==1){
            if (mAccountModel.getDays()>0) {
                dayPicker.setTitleText("选择置顶时长(剩余:"+mAccountModel.getDays()+"天）");
                dayOptions.clear();
                // With, for example, 3 remaining days the loop yields "1天", "2天", "3天", so the
                // user can never pick more days than the account has left.
                int i=1;
                while (i<mAccountModel.getDays()+1) {
                    dayOptions.add(i++ + "天");
                }
                dayPicker.setPicker(dayOptions);
                dayPicker.show();
            }else {
                // With no pin days left, a dialog is shown instead; confirming posts
                // "jump_b_tab_4" on EventBus and closes this screen.
                DialogUtils.showJobTopDialog(BJobDetailActivity.this, new DialogCallback() {
                    @Override
                    public void onConfirm(String data) {
                        EventBus.getDefault().post(new EventMessage("jump_b_tab_4"));
                        finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        }else if (pendingAction ==2){
            // With job points available, the job is edited whatever its status, and the whole
            // cached model goes to EditJobActivity in the "model" extra.
            if (mAccountModel.getJobpoint()>0){
                if (jobModel !=null) {
                    Intent intent = new Intent(BJobDetailActivity.this, EditJobActivity.class);
                    intent.putExtra("model", jobModel);
                    startActivity(intent);
                }
            }else {
                if (jobModel !=null) {
                    //如果当前职位是上线状态，可以无点编辑
                    if (jobModel.getStatus()==1){
                        Intent intent = new Intent(BJobDetailActivity.this, EditJobActivity.class);
                        intent.putExtra("model", jobModel);
                        startActivity(intent);
                    }else {
                        //如果此时无点数，禁止编辑
                        ToastUtils.getInstance().show("职位点不足，无法发布职位");
                    }
                }

            }

        }else if (pendingAction ==3) {
            // Bringing a job online consumes a job point, so with zero or fewer points the request
            // is refused here and no status change is sent.
            if (mAccountModel.getJobpoint()<=0) {
                ToastUtils.getInstance().show("职位点不足，无法上线职位");
            }else {
                //用于重新上线职位的发布
                showLoadingDialog();
                // Status 1 is online; the reply is handled through the job presenter's view
                // callbacks.
                jobPresenter.changeJobStatus(jobId, 1);
            }

        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, or the @BindView fields would have no
        // views to bind to.
        setContentView(R.layout.activity_bjob_detail);
        // The status bar is set to white and switched to light mode; the action bar is given the
        // same white and its divider is hidden.
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white), 0f);
        StatusBarUtils.setLightMode(this, true);
        setActionBarBackgroundColor(R.color.white);
        getDivider().setVisibility(View.GONE);
        ButterKnife.bind(this);

        // Registered before any request goes out, so onEvent can receive reload messages;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);

        jobId = getIntent().getIntExtra("jobId",0);
        //初始化Presenter
        initPresenter();
        // Shows the full-screen loading state until showJobDetail or onJobDetailFailed replaces
        // it; initPresenter runs first because loadJobDetail below needs jobPresenter.
        showLoadingStateNoOffset(1,"",0);

        welfareAdapter = new JobDetailWelfareAdapter(R.layout.item_jobdetail_welfare,welfareList,BJobDetailActivity.this);
        // Welfare icons sit in a five-column vertical grid; the decoration adds 12dp above and to
        // the left of every cell.
        welfaresRv.setLayoutManager(new GridLayoutManager(BJobDetailActivity.this,5,GridLayoutManager.VERTICAL, false));
        welfaresRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top= DensityUtil.dp2px(BJobDetailActivity.this,12.0);
                outRect.left= DensityUtil.dp2px(BJobDetailActivity.this,12.0);
            }
        });
        welfaresRv.setAdapter(welfareAdapter);
        jobPresenter.loadJobDetail(jobId);

        // Action-bar button 0 starts a pin: it records TOP_JOB and requests account info, and
        // showAccountInfo then opens the day picker or the no-days dialog.
        setFunctionButton(0, "置顶", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingAction = TOP_JOB;
                showLoadingDialog();
                accountPresenter.loadAccountInfo();
            }
        });

        dayPicker = new OptionsPickerBuilder(BJobDetailActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                showLoadingDialog();
                // options1 indexes dayOptions; splitting the label on "天" recovers the count, so
                // picking "3天" sends setTop(jobId, 3).
                jobPresenter.setTop(jobId,Integer.valueOf(dayOptions.get(options1).split("天")[0]));
            }

        }).setSubmitText("确定").setCancelText("取消")
                .setSubCalSize(14).setTitleSize(14).setTitleSize(14).setTitleColor(Color.parseColor("#ff464646"))
                .setSubmitColor(ContextCompat.getColor(BJobDetailActivity.this, R.color.mainTextColor2))
                .setCancelColor(Color.parseColor("#878787"))
                .setContentTextSize(20).setOutSideCancelable(true).build();

        //初始化普通问题列表
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // Question list with one row per problem; the decoration leaves 10dp below each row.
        answerAdapter = new AnswerDetailAdapter(R.layout.item_bjobanswer_layout,problemItems);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = DensityUtil.dp2px(parent.getContext(),10.0);
            }
        });
        mRecyclerView.setAdapter(answerAdapter);
        answerAdapter.setListener(new AnswerDetailAdapter.AnswerActionListener() {
            @Override
            public void onAvatarClick(int position) {
                // Tapping an avatar opens the asker's resume, using the item's company CV id and
                // resume id.
                ResumeDetailTwoActivity.start(BJobDetailActivity.this,
                        problemItems.get(position).getCompanycvid(),
                        0,0,problemItems.get(position).getResumeid());
            }

            @Override
            public void onAnswerTitleClick(int position) {
                //跳转问答详情页面
                Intent intent =new Intent(BJobDetailActivity.this,BAnswerDetailActivity.class);
                intent.putExtra("id",problemItems.get(position).getProblemid());
                startActivity(intent);
            }

            @Override
            public void onReportClick(int position) {
                // A report is filed against this job and the clicked problem's id.
                ActivityNavigator.openReport(BJobDetailActivity.this,4,4,jobId,0,0,problemItems.get(position).getProblemid(),0,0);
            }

            @Override
            public void onAddAnswerClick(int position) {
                // Adding an answer passes the problem's id and text to WriteAnswerActivity.
                WriteAnswerActivity.start(BJobDetailActivity.this,problemItems.get(position).getProblemid(),problemItems.get(position).getContent(),3);
            }
        });

        //重新加载回调
        setRetryListener(type -> reloadJob(type));
    }

    /**
     * Retrying from the error state repeats the first load: the loading state comes back, then
     * loadJobDetail runs again; the retry type is ignored.
     */
    private void reloadJob(int type) {
        showLoadingStateNoOffset(1,"",0);
        jobPresenter.loadJobDetail(jobId);
    }

    /**
     * Values stored in pendingAction; showAccountInfo compares against the literals 1, 2 and 3, so
     * these constants must keep those values.
     */
    private static final int TOP_JOB = 1;
    private static final int EDIT_JOB = 2;
    private static final int ONLINE_JOB = 3;

    @OnClick({R.id.shareJob,R.id.editJob,R.id.offlineJob,R.id.refreshJob,R.id.failureLayout})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.failureLayout: //查看失败原因
                // The failure-reason page opens only when a model is loaded and carries a rule
                // URL; otherwise the tap does nothing.
                if (jobModel != null){
                    if (!StringUtils.isEmpty(jobModel.getRuleurl())) {
                        Intent intent = new Intent(BJobDetailActivity.this, WebH5Activity.class);
                        intent.putExtra("title", "失败原因");
                        intent.putExtra("url", jobModel.getRuleurl());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.shareJob://分享
                // Three share channels: 1 requests mini-program data and 2 requests share info,
                // both from sharePresenter, while 3 asks shareInfoPresenter for job share info;
                // each opens the loading dialog that the share callbacks close.
                if (isActivityClickAllowed()) {
                    ShareDialogs.showShareJobDialog(BJobDetailActivity.this, new ShareChoiceListener() {
                        @Override
                        public void onChoice(int f) {
                            if (f==1){
                                showLoadingDialog();
                                sharePresenter.requestShareXcx(5,0L,jobId);
                            }
                            if (f==2){
                                showLoadingDialog();
                                sharePresenter.requestShareInfo(3,"",jobId,"720",0);
                            }
                            if (f==3){
                                showLoadingDialog();
                                shareInfoPresenter.getJobShareInfo(1,jobId,"");
                            }
                        }
                    });
                }
                break;
            case R.id.refreshJob://刷新
                if (isActivityClickAllowed()) {
                    showLoadingDialog();
                    // The refresh icon spins once while the request is pending; the loading dialog
                    // is closed by a later view callback.
                    AnimUtils.rotate(refreshView, 0, 360);
                    jobPresenter.refreshJob(jobId);
                }
                break;
            case R.id.offlineJob://下线/上线
                // The toggle follows the cached status: an online job (1) asks for confirmation
                // and goes offline with changeJobStatus(jobId, 3); an offline job (3) must first
                // have its job points checked, so it requests account info and finishes in
                // showAccountInfo; any other status, such as 2, does nothing.
                pendingAction = ONLINE_JOB;
                if (jobModel != null) {
                    if (jobModel.getStatus() == 1) {
                        DialogUtils.showJobOfflineDialog(BJobDetailActivity.this, new DialogCallback() {
                            @Override
                            public void onConfirm(String data) {
                                showLoadingDialog();
                                jobPresenter.changeJobStatus(jobId, 3);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    } else if (jobModel.getStatus() == 3) {
                        showLoadingDialog();
                        accountPresenter.loadAccountInfo();
                    }
                }
                break;
            case R.id.editJob: //编辑
                // Editing also depends on job points, so it goes through account info the same way
                // pinning does.
                pendingAction = EDIT_JOB;
                showLoadingDialog();
                accountPresenter.loadAccountInfo();
                break;
        }
    }

    @Override
    public void shareWebPage(JobShareBean jobShareBean) {
        dismissLoadingDialog();
        // Web-page share to QQ with the logo as thumbnail; the description holds the work address
        // and, when present, the welfare text on a second line.
        UMImage image = new UMImage(BJobDetailActivity.this, jobShareBean.getLogo());
        UMWeb web = new UMWeb(jobShareBean.getUrl());
        web.setTitle(jobShareBean.getTitle());

        if ( StringUtils.isEmpty(jobShareBean.getWelfare())) {
            web.setDescription("工作地点:"+ jobShareBean.getAddr());
        } else {
            web.setDescription("工作地点:"+ jobShareBean.getAddr() + "\n公司福利:"+ jobShareBean.getWelfare());
        }

        web.setThumb(image);
        new ShareAction(BJobDetailActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia(web)
                .setCallback(shareListener).share();
    }

    @Override
    public void shareMiniProgram(ShareXcxModel ds) {
        dismissLoadingDialog();
        //小程序分享
        //兼容低版本的网页链接
        UMMin min = new UMMin("http://app.example/index.html");

        min.setThumb(new UMImage(BJobDetailActivity.this,ds.getImgurl()));// 缩略图
        min.setTitle(ds.getTitle());
        min.setDescription(ds.getDescription());
        //小程序页面路径
        min.setPath(ds.getPath());
        //小程序原始id
        min.setUserName("MINI_PROGRAM_ORIGINAL_ID");
        // Sent to WeChat with shareListener attached, whose callbacks are empty, so the share
        // outcome is not acted on.
        new ShareAction(BJobDetailActivity.this).withMedia(min) .setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
    }

    @Override
    public void shareImageToCircle(String s) {
        dismissLoadingDialog();
        UMImage image = new UMImage(BJobDetailActivity.this, s);
        // Image-only share to WeChat Moments from the given image address; unlike the other two
        // shares, no callback is attached.
        new ShareAction(BJobDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).share();
    }

    @Override
    public void onJobStatusChanged(int operateType){
        dismissLoadingDialog();
        // operateType mirrors the second argument of changeJobStatus: 1 is online, which consumes a job
        // point, and 3 is offline. Any other value shows no toast, but it still posts the event
        // and reloads.
        if (operateType == 1){
            // Only going online is recorded as a GrowingIO analytics event; going offline is not.
            growingIO.track("mc_b_zhiweifabu");
            ToastUtils.getInstance().show("职位上线成功，已消耗一个职位点");
        }else if (operateType ==3){
            ToastUtils.getInstance().show("下线成功");
        }

        // This activity is itself registered on EventBus, so the "addJobSuccess" it posts also
        // reaches its own onEvent, which calls loadJobDetail in addition to the direct call below.
        EventBus.getDefault().post(new EventMessage("addJobSuccess"));
        //操作成功之后刷新页面
        jobPresenter.loadJobDetail(jobId);

    }

    @Override
    public void onRefreshSuccess() {
        dismissLoadingDialog();
        // After a refresh the user is offered a share; the chosen type goes to onShareChosen,
        // which issues the same requests as the share button.
        ShareDialogs.showJobRefreshSuccessDialog(BJobDetailActivity.this, type -> onShareChosen(type));
        jobPresenter.loadJobDetail(jobId);
        // Other subscribers learn of the refresh through "refreshJobSuccess"; this activity's
        // onEvent does not handle that tag.
        EventBus.getDefault().post(new EventMessage("refreshJobSuccess"));
    }

    //刷新成功后选择的分享方式
    private void onShareChosen(int type) {
        // Types 1, 2 and 3 map to the same requests, with the same arguments, as choices 1, 2 and
        // 3 of the share button.
        showLoadingDialog();
        if (type == 1) {
            sharePresenter.requestShareXcx(5, 0L, jobId);
        } else if (type == 2) {
            sharePresenter.requestShareInfo(3, "", jobId, "720", 0);
        } else if (type == 3) {
            shareInfoPresenter.getJobShareInfo(1, jobId, "");
        }
    }

    @Override
    public void onRefreshJobFailed(String message) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    @Override
    public void onJobTopFailed(String message) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    @Override
    public void onJobStatusFailed(String message) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    public void onShareInfoFailed(String message) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    @Override
    public void onShareFailed(String message) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    @Override
    public void onRequestFailed(String message) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    @Override
    public void showError(String message) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    @Override
    public void showJobDetail(JobDetailModel jobDetailModel) {
        // Drops the loading state. The model must be cached before binding, because bindJobDetail
        // reads jobModel, not its argument, to decide whether an online job is already pinned.
        removeLoadingPreLayout();
        //1.缓存model
        jobModel = jobDetailModel;
        //2.展示数据
        bindJobDetail(jobDetailModel);
    }


    @Override
    public void onJobDetailFailed(String message) {
        // Two error states are used: one when the device has no network connection, another when
        // it is connected but the load failed.
        if (!NetworkUtils.isConnected(BJobDetailActivity.this)){
            showLoadingStateNoOffset(3,"",0);
        }else {
            showLoadingStateNoOffset(4,"",0);
        }
        ToastUtils.getInstance().show(message);
        // The function button is hidden, so a pin cannot be started while no job is loaded.
        setFunctionVisibility(View.GONE);
    }

    @Override
    public void onJobTopSuccess() {
        dismissLoadingDialog();
        ToastUtils.getInstance().show( "置顶成功");
        // On a successful pin, the pinned badge appears and the pin button is greyed out and
        // disabled, the same state bindJobDetail gives an online job that is already pinned.
        zhiding.setVisibility(View.VISIBLE);
        setFunctionEnabled(R.color.mainTextColor3, false);
    }

    public void showLoading() {
    }

    public void hideLoading() {
    }

    @Override
    public void initData(Context context) {
    }


    /**
     * Maps status onto the screen. 1 (online) enables refresh only when refreshYN is true and the
     * pin button only when the job is not pinned. 2 shows failureLayout with the failure reason
     * and disables refresh, share and pin. 3 (offline) greys the texts, shows the offline badge
     * and labels the toggle "上线". Any other status leaves these views as they were.
     */
    private void bindJobDetail(JobDetailModel jobDetail) {
        //根据status判断当前职位的上下线状态
        if (jobDetail.getStatus() == 1){
            jobType.setBackgroundResource(R.drawable.jon_requirement_shape4);
            jobType.setTextColor(ContextCompat.getColor(this, R.color.mainGreenColor));
            jobName.setTextColor(ContextCompat.getColor(this, R.color.mainTextColor2));
            jobSalary.setTextColor(ContextCompat.getColor(this, R.color.mainTextColor4));
            //上线职位不可刷新时刷新按钮不点亮
            if (jobDetail.isRefreshYN()){
                //可以刷新
                refreshJob.setEnabled(true);
                refreshView.setImageResource(R.mipmap.refresh_job_detail_new);
            }else {
                //不可以刷新
                refreshJob.setEnabled(false);
                refreshView.setImageResource(R.mipmap.refresh_job_detail_gray_new);
            }
            //上线职位状态字样不显示
            offlineJobIv.setVisibility(View.GONE);
            tag.setImageResource(R.mipmap.icon_resume_city);
            //分享开启
            shareView.setImageResource(R.mipmap.share_job_detail_new);
            shareJob.setEnabled(true);
            offlineView.setImageResource(R.mipmap.downline_job_detail_new);
            offlineTv.setText("下线");

            //判断当前职位是否是置顶
            if (jobModel.getJobtop() == 1){
                zhiding.setVisibility(View.VISIBLE);
                setFunctionEnabled(R.color.mainTextColor3, false);
            }else {
                setFunctionEnabled(R.color.mainTextColor2, true);
                zhiding.setVisibility(View.GONE);
            }
        }else if (jobDetail.getStatus() == 2){
            failureLayout.setVisibility(View.VISIBLE);
            //展示失败原因
            if (!StringUtils.isEmpty(jobDetail.getFailreason())){
                failureResume.setText(jobDetail.getFailreason());
            }else {
                failureResume.setText("");
            }
            refreshJob.setEnabled(false);
            shareJob.setEnabled(false);
            offlineJobIv.setEnabled(false);
            offlineJobIv.setVisibility(View.GONE);
            offlineTv.setText("下线");
            refreshView.setImageResource(R.mipmap.refresh_job_detail_gray_new);
            shareView.setImageResource(R.mipmap.share_job_detail_gray_new);
            offlineView.setImageResource(R.mipmap.icon_offline_notenable);
            zhiding.setVisibility(View.GONE);
            setFunctionEnabled(R.color.mainTextColor3, false);
        }else if (jobDetail.getStatus() == 3) {
            jobType.setBackgroundResource(R.drawable.jon_requirement_shape2);
            jobType.setTextColor(ContextCompat.getColor(this, R.color.mainTextColor3));
            jobName.setTextColor(ContextCompat.getColor(this, R.color.mainTextColor3));
            jobSalary.setTextColor(ContextCompat.getColor(this, R.color.mainTextColor3));

            refreshJob.setEnabled(false);
            shareJob.setEnabled(false);
            offlineJobIv.setVisibility(View.VISIBLE);
            offlineTv.setText("上线");
            refreshView.setImageResource(R.mipmap.refresh_job_detail_gray_new);
            tag.setImageResource(R.mipmap.icon_resume_city_gray);
            shareView.setImageResource(R.mipmap.share_job_detail_gray_new);
            offlineView.setImageResource(R.mipmap.online_job_detail_new);
            zhiding.setVisibility(View.GONE);
            setFunctionEnabled(R.color.mainTextColor3,false);
        }

        //职位名称
        if (!StringUtils.isEmpty(jobDetail.getTitle())){
            jobName.setText(jobDetail.getTitle());
        }

        if (!StringUtils.isEmpty(jobDetail.getCompleteaddr())){
            completeaddr.setText(jobDetail.getCompleteaddr());
        }
        if (!StringUtils.isEmpty(jobDetail.getSalarystr())){
            jobSalary.setText(jobDetail.getSalarystr());
        }else {
            jobSalary.setText("工资面议");
        }
        // The list is cleared on every bind so that a reload does not append duplicates.
        welfareList.clear();
        if (jobDetail.getWelfares() !=null){
            welfareList.addAll(jobDetail.getWelfares());
        }
        welfareAdapter.notifyDataSetChanged();
        // Age reads as unlimited when either bound is empty or the minimum is "0"; otherwise, for
        // minage "18" and maxage "35", it reads "18-35岁/".
        if (StringUtils.isEmpty(jobDetail.getMinage()) || StringUtils.isEmpty(jobDetail.getMaxage())
                || jobDetail.getMinage().equals("0")){
            ageDegree.setText("年龄不限/");
        }else {
            ageDegree.setText(jobDetail.getMinage() + "-" + jobDetail.getMaxage() + "岁/");
        }
        if (StringUtils.isEmpty(jobDetail.getJobdegree())){
            jobTypeNum.setText("学历不限/");
        }else {
            jobTypeNum.setText( jobDetail.getJobdegree() + "/");
        }
        if (StringUtils.isEmpty(jobDetail.getJobexpr())){
            jobexpr.setText("经验不限");
        }else {
            jobexpr.setText(jobDetail.getJobexpr());
        }
        if (!StringUtils.isEmpty(jobDetail.getTypestr())){
            jobType.setText(jobDetail.getTypestr());
        }
        if (!StringUtils.isEmpty(jobDetail.getCompanyinfo().getName())){
            fullName.setText(jobDetail.getCompanyinfo().getName());
        }
        if (!StringUtils.isEmpty(jobDetail.getCompanyinfo().getIndustry1str())){
            industry.setText(jobDetail.getCompanyinfo().getIndustry1str() + " ");
        }
        if (!StringUtils.isEmpty(jobDetail.getCompanyinfo().getComsize())) {
            comSize.setText(jobDetail.getCompanyinfo().getComsize());
        }

        if (!StringUtils.isEmpty(jobDetail.getCompanyinfo().getVerifystatusstr())){
            verifystatu.setText(jobDetail.getCompanyinfo().getVerifystatusstr());
        }

        // Verify status 1 gets the green style; every other value gets the red one.
        if (jobDetail.getCompanyinfo().getVerifystatus()==1){
            verifystatu.setBackgroundResource(R.drawable.jon_requirement_shape4);
            verifystatu.setTextColor(ContextCompat.getColor(this, R.color.mainGreenColor));
        }else {
            verifystatu.setBackgroundResource(R.drawable.jon_requirement_shape3);
            verifystatu.setTextColor(ContextCompat.getColor(this, R.color.mainRedColor2));
        }

        if (!StringUtils.isEmpty(jobDetail.getJd())){
            // "$" in the description marks a line break, so "a$b" shows "a" and "b" on two lines.
            // The regex escapes $ because on its own it would match the end of input.
            jd.setText(jobDetail.getJd().replaceAll("\\$","\n"));
        }else {
            jd.setText("暂无职位描述");
        }

        // The company logo is loaded from its URL; without one, a bundled default image is loaded
        // centre-cropped.
        if (!StringUtils.isEmpty(jobDetail.getCompanyinfo().getLogo())){
            ImageLoader.loadWhiteImage(getApplicationContext(),jobDetail.getCompanyinfo().getLogo(), companyLogo);
        }else {
            (Glide.with(getApplicationContext()).load(R.mipmap.icon_normal_companyimage).apply(RequestOptions.centerCropTransform())).into(companyLogo);
        }

        if (!StringUtils.isEmpty(jobDetail.getCompanyinfo().getUsername())){
            mName.setText(jobDetail.getCompanyinfo().getUsername());
        }

        //显示问答问题列表
        problemItems.clear();
        // problemItems is cleared on every bind, so stale questions never remain. The section is
        // hidden when the job has none, and the adapter is notified only when there are items to
        // show.
        if (jobDetail.getProblemItems() ==null || jobDetail.getProblemItems().size() ==0){
            answerLayout.setVisibility(View.GONE);
        }else {
            answerLayout.setVisibility(View.VISIBLE);
            problemItems.addAll(jobDetail.getProblemItems());
            answerAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Attached to the QQ and WeChat shares; every callback is empty, so results, errors and
     * cancellations produce no feedback.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Umeng share API, which handles share flows that return
        // through onActivityResult.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each presenter is created only if absent and then attached to this activity, so a second
     * call re-attaches the existing presenters instead of replacing them.
     */
    public void initPresenter() {
        if (jobPresenter ==null){
            jobPresenter = new JobDetailPresenter2();
        }
        jobPresenter.attachView(this);

        if (sharePresenter ==null){
            sharePresenter = new SharePresenter();
        }
        sharePresenter.attachView(this);

        if (shareInfoPresenter ==null){
            shareInfoPresenter = new DetailPresenterImpl();
        }
        shareInfoPresenter.attachView(this);

        if (accountPresenter ==null){
            accountPresenter = new AccountInfoPresenter();
        }
        accountPresenter.attachView(this);
    }


    /**
     * Serves share choice 3; sharePresenter serves choices 1 and 2. Both are created in
     * initPresenter.
     */
    private ApplyContract.ApplyPresenterContract shareInfoPresenter;
    private ShareContract2.SharePresenter sharePresenter;

    /**
     * Calls onDestroy on the job presenter and cancelRequests on the share presenter, and detaches
     * the other two.
     */
    public void detachView() {
        jobPresenter.onDestroy();
        sharePresenter.cancelRequests();
        shareInfoPresenter.detachView();
        accountPresenter.detachView();
    }

    /**
     * Detaches all four presenters; onDestroy calls this after detachView, so shareInfoPresenter
     * and accountPresenter get detachView twice.
     */
    public void cancelRequests() {
        jobPresenter.detachView();
        sharePresenter.detachView();
        shareInfoPresenter.detachView();
        accountPresenter.detachView();
    }

    @Override
    public void onDestroy() {
        // After the superclass, every presenter is torn down and this activity is unregistered
        // from EventBus.
        super.onDestroy();
        detachView();
        cancelRequests();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        String tag = eventMessage.getMessage();
        // Reloads on job status changes, including the ones this screen posts itself, and on newly
        // added questions; other tags are ignored.
        if ("addJobSuccess".equals(tag)){
            //职位状态变化,刷新页面
            if (jobPresenter != null)
                jobPresenter.loadJobDetail(jobId);
        }else if (tag.equals("add_problem_success")){
            jobPresenter.loadJobDetail(jobId);
        }
    }

    /**
     * Binds one welfare name and icon to each cell of the five-column grid.
     */
    public class JobDetailWelfareAdapter extends BaseQuickAdapter<JobDetailModel.SysNmcWelfare, BaseViewHolder> {
        private Context context;

        public JobDetailWelfareAdapter(int layoutResId, @Nullable List<JobDetailModel.SysNmcWelfare> data, Context context) {
            super(layoutResId, data);
            this.context = context;
        }

        @Override
        public void convert(BaseViewHolder helper, JobDetailModel.SysNmcWelfare item) {
            TextView welfareName = helper.getView(R.id.welfareName);
            // An empty name or icon URL is reset explicitly, because a recycled holder would
            // otherwise keep the previous welfare's text or image.
            if (!StringUtils.isEmpty(item.getName())) {
                welfareName.setText(item.getName());
            } else {
                welfareName.setText("");
            }
            if (!StringUtils.isEmpty(item.getWelfareurl())) {
                ImageLoader.loadWhiteImage(context, item.getWelfareurl(), (ImageView) helper.getView(R.id.welfaresIv));
            } else {
                ((ImageView) helper.getView(R.id.welfaresIv)).setImageDrawable(null);
            }
        }
    }

}
