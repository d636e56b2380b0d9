/*
 * Shows one job's details and lets a job seeker act on it: sign up, chat with the company
 * (sometimes sending a job card over the Tencent IM SDK first), call, ask a question, share,
 * favourite the job and follow its Q&A items. initView reads the job id, attaches the presenters,
 * shows a loading state and requests the detail; bindJobDetail then fills the screen and stores
 * the model in jobDetail, which the click handlers and presenter callbacks read and update. A
 * successful sign-up opens a reused popup listing other jobs. There the user can tick jobs for a
 * batch sign-up, or open one in a new instance of this screen, which posts an EventBus message
 * back when it signs up so this instance marks that row. EventBus is registered in initView and
 * unregistered in onDestroy.
 */
package in.mc.recruit.main.customer.JobDetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dj.basemodule.base.BaseActivity;
import com.dj.basemodule.view.HasRoundImageView;
import com.google.gson.Gson;
import com.growingio.android.sdk.collection.GrowingIO;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import de.hdodenhof.circleimageview.CircleImageView;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.JobDetail.share.JobShareBean;
import in.mc.recruit.main.customer.autodelivery.AutoDeliveryActivity;
import in.mc.recruit.main.customer.immessage.ChatActivity;
import in.mc.recruit.main.customer.postpublisher.PersonalPhotoAdapter;
import in.mc.recruit.main.customer.qacommunity.answerdetail.AnswerDetailActivity;
import in.mc.recruit.main.customer.qacommunity.companyallanswer.CompanyAllAnswerActivity;
import in.mc.recruit.main.customer.qacommunity.headdetail.HeadImageDetailActivity;
import in.mc.recruit.main.customer.qacommunity.goquestion.GoQuestionActivity;
import in.mc.recruit.main.customer.wallet.ShareXcxModel;
import in.mc.recruit.photo.PhotoActivity;
import in.mc.recruit.splash.UserInfoModel;
import in.mc.recruit.weiget.PileLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

import org.greenrobot.eventbus.ThreadMode;

import com.bumptech.glide.request.RequestOptions;
import unnamed.AppCache;
import unnamed.ActivityNavigator;
import unnamed.ApplyContract;
import unnamed.BatchDeliveryPresenter;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import unnamed.DensityUtil;
import unnamed.EventMessage;
import unnamed.ImageLoader;
import unnamed.IntentHelper;
import unnamed.JobDetailContract;
import unnamed.JobDetailPresenter;
import unnamed.JobSharePresenter;
import unnamed.DetailPresenterImpl;
import org.greenrobot.eventbus.EventBus;
import jp.wasabeef.glide.transformations.BlurTransformation;
import unnamed.NetworkUtils;
import unnamed.PageContract;
import com.bumptech.glide.request.RequestOptions;
import unnamed.ShareContract;
import unnamed.ShareContract2;
import unnamed.ShareDialogs;
import unnamed.SharePresenter;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import org.greenrobot.eventbus.Subscribe;
import com.bumptech.glide.Glide;

/**
 * Job detail screen. It loads one job by jobId, shows the job and company, and handles sign-up,
 * chat, sharing, favourites and the popup shown after a successful sign-up. It is the view for
 * five presenters, all created and attached in initPresenters.
 */
public class JobDetailActivity extends BaseActivity implements View.OnClickListener, JobDetailContract.JobDetailView, ApplyContract.ApplyView, ShareContract2.ShareView , ShareContract.ShareView, PageContract.PageView {

    /**
     * Counts how many jobs were opened from the delivery popup; onEvent only marks a popup row as
     * signed up once this is non-zero, so an instance that never opened a popup job ignores the
     * event.
     */
    private int oneKeyClickCount ;
    /**
     * Index in deliverySuccessModel's job list of the job last opened from the popup; onEvent
     * updates the status of that row.
     */
    private int deliveryPosition;
    /**
     * Read from the APPID string resource in initView. callCompany uses it to pick the prompt
     * shown before dialling.
     */
    private static String appId;
    @BindView(R.id.zhiding)
    public ImageView zhiding;
    //投递
    private DeliverySuccessModel deliverySuccessModel;
    /**
     * Batch sign-up presenter used by the popup's one-key button, which passes one id or several
     * ids joined by commas.
     */
    private BatchDeliveryPresenter batchDeliveryPresenter;
    /**
     * Longitude then latitude joined by a comma, e.g. 116.4 and 39.9 give "116.4,39.9"; empty when
     * AppCache has no location. Sent with every detail load.
     */
    private String location;
    @BindView(R.id.topView)
    public LinearLayout topView;
    /**
     * These popup views are looked up again each time showDeliverySuccess runs;
     * onBatchDeliverySuccess and the popup's check listener restyle them, so they stay null until
     * the popup has been shown once.
     */
    private ImageView oneKeyIcon;
    private TextView oneKeyText;
    private LinearLayout oneKeyDeliveryLayout;
    /**
     * Created on the first successful sign-up and reused afterwards; only its content is rebound.
     */
    private PopupWindow popupWindow;
    @BindView(R.id.sendIMLayout)
    public RelativeLayout sendIMLayout;

    /**
     * Its followProblem call is made when a Q&A item's follow button is tapped; onProblemFollowed
     * then refreshes that row.
     */
    private PageContract.PagePresenter jobSharePresenter;
    private AnimationDrawable animationDrawable;
    /**
     * Used for share channels 1 and 2 in handleShareChannel, and by cancelRequests in
     * releasePresenters.
     */
    private ShareContract2.SharePresenter sharePresenter;
    /**
     * Besides its view callbacks, it fetches the web share info for channel 3 (QQ).
     */
    private ApplyContract.ApplyPresenterContract applyPresenter;
    //职位详情
    private JobDetailContract.JobDetailPresenterContract jobDetailPresenter;
    @BindView(R.id.jobName)
    public TextView jobName;//职位名称
    @BindView(R.id.offlineJobIv)
    public ImageView offlineJobIv;//已下线
    @BindView(R.id.ageDegree)
    public TextView ageDegree;//年龄
    @BindView(R.id.jobTypeNum)
    public TextView jobTypeNum;//学历

    @BindView(R.id.jobexpr)
    public TextView jobexpr;//经验

    @BindView(R.id.jobSalary)
    public TextView jobSalary;//薪资
    @BindView(R.id.jobType)
    public TextView jobType;
    @BindView(R.id.viewStr)
    public TextView viewStr;
    @BindView(R.id.emptyAnswer)
    public TextView emptyAnswer;
    @BindView(R.id.jobRecyclerView)
    public RecyclerView jobRecyclerView;
    @BindView(R.id.addressStr)
    public TextView addressStr;
    @BindView(R.id.addressLayout)
    public LinearLayout addressLayout;
    @BindView(R.id.jobDate)
    public TextView jobDate;
    @BindView(R.id.jd)
    public ExpandableTextView jd;
    @BindView(R.id.companyLogo)
    public HasRoundImageView companyLogo;//公司logo
    @BindView(R.id.verifystatus)
    public TextView verifystatus;//认证标识

    @BindView(R.id.mAddressDescribe)
    public RelativeLayout mAddressDescribe;//导航

    @BindView(R.id.industry)
    public TextView industry;
    @BindView(R.id.comSize)
    public TextView comSize;

    @BindView(R.id.delivery)
    public Button delivery;


    @BindView(R.id.shareJob)
    public LinearLayout shareJob;
    @BindView(R.id.sendIM)
    public Button sendIM;
    @BindView(R.id.sendSMS)
    public TextView sendSMS;
    @BindView(R.id.ivTag)
    public ImageView ivTag;
    @BindView(R.id.mName)
    public TextView mName;
    @BindView(R.id.PostPublisher)
    public LinearLayout PostPublisher;
    @BindView(R.id.ivCollect)
    public ImageView ivCollect;
    @BindView(R.id.system)
    public TextView system;
    @BindView(R.id.reportLayout)
    public LinearLayout reportLayout;
    @BindView(R.id.simpleName)
    public TextView simpleName;
    @BindView(R.id.icon_right)
    public ImageView iconRight;


    @BindView(R.id.tagFlowlayout)
    public PileLayout tagFlowlayout;
    /**
     * True while a web share (channel 3) request is pending. It blocks every share channel until
     * shareWebPage or onRequestFailed resets it.
     */
    private boolean requesting;
    /**
     * 1 WeChat friend, 2 Moments, 3 QQ. It is read by shareWebPage to pick the platform.
     */
    private int shareChannel;
    /**
     * Copy of the model's avatar URLs, rebuilt on each bind; the last entry is drawn differently
     * from the others.
     */
    private List<String> useravatars = new ArrayList<>();
    /**
     * Null until the first detail has been bound; most click handlers check it before use, and the
     * collect and chat callbacks change its fields in place so the screen reflects actions without
     * a reload.
     */
    private JobDetailModel jobDetail;
    /**
     * Job shown here, taken from the "jobId" extra as an int or, if present, a numeric string;
     * stays 0 when neither is given.
     */
    private int jobId;
    @BindView(R.id.welfaresRv)
    public RecyclerView welfaresRv;
    /**
     * Backing list handed to welfareAdapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<JobDetailModel.SysNmcWelfare> welfares = new ArrayList<>();
    private JobDetailWelfareAdapter welfareAdapter;
    @BindView(R.id.postPhoto)
    public RecyclerView postPhoto;//公司照片

    @BindView(R.id.distance)
    public TextView distance;
   private PersonalPhotoAdapter photoAdapter;
    /**
     * Backing list of photoAdapter; the same list is passed whole to PhotoActivity for preview.
     */
    private ArrayList<String> companyImages = new ArrayList<>();

    private int count;
    /**
     * The "type" extra; 1 means this screen was opened from another instance's delivery popup, and
     * a sign-up here then posts "deliveryOnekey".
     */
    private int entryType;

    /**
     * Checked by onDeliverySuccess to choose the popup path; both sign-up paths in this class set
     * it to 1 first.
     */
    private int deliveryMode = 1;
    /**
     * Job ids, as strings, currently ticked in the delivery popup. It starts with every listed job
     * and drives whether the one-key button is enabled.
     */
    private List<String> selectedJobIds = new ArrayList<>();
    @BindView(R.id.allQuestion)
    public LinearLayout allQuestion;
    private DeliverySuccessAdapter deliverySuccessAdapter;
    private GrowingIO growingIO = GrowingIO.getInstance();

    @BindView(R.id.collect)
    public LinearLayout collect;//收藏
    @BindView(R.id.collectCount)
    public TextView collectCount;//收藏数量

    /**
     * Set by the sign-up card dialog in the chat click: 1 when the user confirms chatting about
     * this job (a card is sent), 2 when they decline.
     */
    private int chatType;

    /**
     * Each presenter is created only if still null but is attached on every call, so calling this
     * again re-attaches the existing instances.
     */
    @Override
    public void initPresenters() {
        //详情
        if (jobDetailPresenter == null)
            jobDetailPresenter = new JobDetailPresenter();

        jobDetailPresenter.attachView(this);
        if (applyPresenter == null)
            applyPresenter = new DetailPresenterImpl();

        applyPresenter.attachView(this);
        if (sharePresenter == null)
            sharePresenter = new SharePresenter();

        sharePresenter.attachView(this);
        //一键投递
        if (batchDeliveryPresenter == null)
            batchDeliveryPresenter = new BatchDeliveryPresenter();

        batchDeliveryPresenter.attachView(this);
        if (jobSharePresenter == null)
            jobSharePresenter = new JobSharePresenter();

        jobSharePresenter.attachView(this);
    }

    /**
     * Same pattern as the other failure callbacks: drop the loading dialog, then toast the
     * message.
     */
    public void showError(String error) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(error);
    }

    /**
     * Drops the loading overlay started in initView before binding the result.
     */
    @Override
    public void onJobDetailLoaded(JobDetailModel jobDetialModel) {
        dismissLoadingDialog();
        removeLoadingPreLayout();
        bindJobDetail(jobDetialModel);
    }

    /**
     * Runs after requestChat succeeds. What happens depends on the model's sendcard value: 1 sends
     * a job card and opens chat, 2 just opens chat, 3 depends on the user's earlier dialog choice.
     * Afterwards chatstatus becomes 2 and the button reads "continue chatting", and after a card
     * is sent sendcard becomes 2 so a later tap does not send another card.
     */
    @Override
    public void onChatCreated() {
        dismissLoadingDialog();
        if (jobDetail == null) {
            return;
        }
        // A sendcard value other than 1, 2 or 3 does nothing beyond dismissing the dialog.
        switch (jobDetail.getSendcard()) {
            case 1:
                //发送报名卡片
                String strwelfare = "";
                // Welfare summary for the card: with welfares A, B, C it is "A,B"; with only A it
                // is "A"; with none it stays empty.
                if (jobDetail.getWelfares() != null && jobDetail.getWelfares().size() > 0) {
                    if (jobDetail.getWelfares().size() >= 2) {
                        strwelfare = jobDetail.getWelfares().get(0).getName() + "," + jobDetail.getWelfares().get(1).getName();
                    }
                    if (jobDetail.getWelfares().size() == 1) {
                        strwelfare = jobDetail.getWelfares().get(0).getName();
                    }
                }
                // Card payload serialised with Gson into a custom IM message; the last text field
                // is the company's industry only.
                ChatActivity.CustomMessageData customMessageData = new ChatActivity.CustomMessageData(2, jobDetail.getCompanyinfo().getName(), jobDetail.getJobdate(), jobDetail.getTitle(), jobDetail.getJobid(), jobDetail.getSalarystr(), jobDetail.getAreaname(), strwelfare, jobDetail.getCompanyinfo().getLogo(), jobDetail.getCompanyinfo().getIndustry1str(), false);
                MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(new Gson().toJson(customMessageData));
                // The list is reset to hold exactly one one-to-one conversation with the company's
                // buid, so the loop below sends the card once.
                conversations.clear();
                conversations.add(TIMManager.getInstance().getConversation(TIMConversationType.C2C, String.valueOf(jobDetail.getCompanyinfo().getBuid())));
                for (int i = 0; i < conversations.size(); i++) {
                    // Both send callbacks are empty, so the screen moves on to the chat whatever
                    // the send result.
                    conversations.get(i).sendMessage(messageInfo.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
                        @Override
                        public void onError(int i, String s) {
                        }

                        @Override
                        public void onSuccess(TIMMessage timMessage) {
                        }
                    });
                }
                // The last startChat argument is 0 when a chat already existed (chatstatus 2) and
                // 1 otherwise.
                if (jobDetail.getChatstatus() == 2) {
                    ChatActivity.startChat(JobDetailActivity.this, jobDetail.getCompanyinfo().getBuid() + "", jobDetail.getCompanyinfo().getFullname(), 1, 0);
                } else {
                    ChatActivity.startChat(JobDetailActivity.this, jobDetail.getCompanyinfo().getBuid() + "", jobDetail.getCompanyinfo().getFullname(), 1, 1);
                }
                jobDetail.setChatstatus(2);
                sendIM.setText("继续沟通");
                jobDetail.setSendcard(2);

                break;
            case 2:
                ChatActivity.startChat(JobDetailActivity.this, jobDetail.getCompanyinfo().getBuid() + "", jobDetail.getCompanyinfo().getFullname(), 1, 0);
                jobDetail.setChatstatus(2);
                sendIM.setText("继续沟通");
                break;
            case 3:
                // chatType 1 comes from confirming the dialog shown for sendcard 3, so a card for
                // this job is sent; otherwise the request was made with job id 0 and chat opens
                // without a card.
                if (chatType == 1) {
                    //发送报名卡片
                    String cardWelfare = "";
                    if (jobDetail.getWelfares() != null && jobDetail.getWelfares().size() > 0) {
                        if (jobDetail.getWelfares().size() >= 2) {
                            cardWelfare = jobDetail.getWelfares().get(0).getName() + "," + jobDetail.getWelfares().get(1).getName();
                        }
                        if (jobDetail.getWelfares().size() == 1) {
                            cardWelfare = jobDetail.getWelfares().get(0).getName();
                        }
                    }
                    // Unlike the sendcard 1 card, the last text field here joins industry and
                    // company size with "·".
                    ChatActivity.CustomMessageData cardData = new ChatActivity.CustomMessageData(2, jobDetail.getCompanyinfo().getName(), jobDetail.getJobdate(), jobDetail.getTitle(), jobDetail.getJobid(), jobDetail.getSalarystr(), jobDetail.getAreaname(), cardWelfare, jobDetail.getCompanyinfo().getLogo(), jobDetail.getCompanyinfo().getIndustry1str() + "·" + jobDetail.getCompanyinfo().getComsize(), false);
                    MessageInfo cardMessage = MessageInfoUtil.buildCustomMessage(new Gson().toJson(cardData));
                    conversations.clear();
                    conversations.add(TIMManager.getInstance().getConversation(TIMConversationType.C2C, String.valueOf(jobDetail.getCompanyinfo().getBuid())));
                    for (int i = 0; i < conversations.size(); i++) {
                        conversations.get(i).sendMessage(cardMessage.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
                            @Override
                            public void onError(int i, String s) {
                            }

                            @Override
                            public void onSuccess(TIMMessage timMessage) {
                            }
                        });
                    }
                    ChatActivity.startChat(JobDetailActivity.this, jobDetail.getCompanyinfo().getBuid() + "", jobDetail.getCompanyinfo().getFullname(), 1, 0);
                    jobDetail.setChatstatus(2);
                    sendIM.setText("继续沟通");
                    jobDetail.setSendcard(2);
                } else {
                    ChatActivity.startChat(JobDetailActivity.this, jobDetail.getCompanyinfo().getBuid() + "", jobDetail.getCompanyinfo().getFullname(), 1, 0);
                    jobDetail.setChatstatus(2);
                    sendIM.setText("继续沟通");
                }
                break;


        }
    }

    @Override
    public void onChatFailed(String error) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(error);
    }

    /**
     * Both this and cancelPresenters assume initPresenters has run, so all five presenter fields
     * are non-null.
     */
    @Override
    public void releasePresenters() {
        // sharePresenter is only asked to cancel requests here; cancelPresenters, called right
        // after in onDestroy, detaches it.
        jobDetailPresenter.detachView();
        applyPresenter.detachView();
        sharePresenter.cancelRequests();
        batchDeliveryPresenter.detachView();
        jobSharePresenter.detachView();

    }

    @Override
    public void cancelPresenters() {
        jobDetailPresenter.detachView();
        applyPresenter.detachView();
        sharePresenter.detachView();
        batchDeliveryPresenter.detachView();
        jobSharePresenter.detachView();
    }

    @Override
    public String getActivityTitle() {
        return "职位详情";
    }

    @Override
    public void showMessage(String message) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    @Override
    public void onShareFailed(String message) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    /**
     * Stores the new follow state (the type sent with the request) on the item and redraws only
     * that row.
     */
    @Override
    public void onProblemFollowed(int position, int type) {
        dismissLoadingDialog();
        problemItems.get(position).setFollowYN(type);
        problemAdapter.notifyItemChanged(position);
    }

    public void onRequestError(String message) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    /**
     * Resets requesting so the share buttons work again after a failed channel 3 request; no
     * loading dialog was shown for that channel, so none is dismissed.
     */
    @Override
    public void onRequestFailed(String message) {
        requesting = false;
        ToastUtils.getInstance().show(message);
    }

    public void onLoadStart() {

    }

    public void onLoadFinished() {

    }

    public void onAttachContext(Context context) {

    }


    /**
     * Replaces the content with a loading state: 3 when there is no network connection, 4
     * otherwise.
     */
    @Override
    public void onTipError(String position) {
        dismissLoadingDialog();
        if (!NetworkUtils.isConnected(this)) {
            showLoadingStateNoOffset(3, "", 0);
        } else {
            showLoadingStateNoOffset(4, "", 0);
        }
    }

    @Override
    public void onSubmitFailed(String message) {

        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    /**
     * Builds a mini-program card from the server data (thumbnail, title, description, page path)
     * and shares it to a WeChat friend through the Umeng share SDK.
     */
    @Override
    public void shareMiniProgram(ShareXcxModel shareXcxModel) {

        dismissLoadingDialog();
        UMMin umMin = new UMMin("http://jobs.example/index.html");
        umMin.setThumb(new UMImage(JobDetailActivity.this, shareXcxModel.getImgurl()));
        umMin.setTitle(shareXcxModel.getTitle());
        umMin.setDescription(shareXcxModel.getDescription());
        //设置小程序页面路径
        umMin.setPath(shareXcxModel.getPath());
        umMin.setUserName("YOUR_MINI_PROGRAM_ID");

        new ShareAction(JobDetailActivity.this)
                .withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .share();

    }

    /**
     * Shares the image at url to WeChat Moments; unlike the other shares, no listener is set.
     */
    @Override
    public void shareImageToCircle(String url) {
        dismissLoadingDialog();
        UMImage image = new UMImage(JobDetailActivity.this,url);//网络图片
        new ShareAction(JobDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(image)
                .share();
    }

    /**
     * Result of the channel 3 request; clears requesting first so later share taps are accepted
     * again.
     */
    @Override
    public void shareWebPage(JobShareBean jobShareBean) {
        requesting = false;
        UMImage image = new UMImage(JobDetailActivity.this, jobShareBean.getLogo());
        UMWeb web = new UMWeb(jobShareBean.getUrl());
        web.setTitle(jobShareBean.getTitle());
        // The description always gives the work address, and adds a second line with the welfare
        // text only when it is non-empty.
        if (StringUtils.isEmpty(jobShareBean.getWelfare())) {
            web.setDescription("工作地点:" + jobShareBean.getAddr());
        } else {
            web.setDescription("工作地点:" + jobShareBean.getAddr() + "\n公司福利:" + jobShareBean.getWelfare());
        }
        web.setThumb(image);
        // 1 微信好友 2 朋友圈 3 QQ
        if (shareChannel == 1) {
            // Platform comes from shareChannel (1 WeChat friend, 2 Moments, 3 QQ); any other value
            // builds the web card but shares nothing.
            new ShareAction(JobDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(shareListener).share();
        }
        if (shareChannel == 2) {
            new ShareAction(JobDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(shareListener).share();
        }
        if (shareChannel == 3) {
            new ShareAction(JobDetailActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(shareListener).share();
        }
    }

    /**
     * All four callbacks are empty, so share start, success, failure and cancel do not change this
     * screen.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
    /**
     * Called after the popup's one-key sign-up succeeds. It relies on the popup views and
     * deliverySuccessModel set up in showDeliverySuccess.
     */
    @Override
    public void onBatchDeliverySuccess(String message) {
        growingIO.track("mc_c_piliangtoudi");

        dismissLoadingDialog();

        // The one-key button is disabled and greyed so the same batch cannot be sent twice.
        oneKeyDeliveryLayout.setEnabled(false);
        oneKeyDeliveryLayout.setBackgroundResource(R.drawable.button_rectangle_gray_style);
        oneKeyText.setText("已投递");
        oneKeyIcon.setImageResource(R.mipmap.icon_onekey_delivery);
        oneKeyText.setTextColor(ContextCompat.getColor(JobDetailActivity.this, R.color.mainTextColor3));

        //没有投递的置灰，投递过的状态置为已投递
        for (int i = 0; i < deliverySuccessModel.getJoblist().size(); i++) {
            // Ticked jobs get status 2 (signed up) and unticked ones get checked value 3, which
            // the check listener then only toggles between 3 and 4 without touching
            // selectedJobIds.
            if (selectedJobIds.contains(deliverySuccessModel.getJoblist().get(i).getJobid() + "")) {
                //投递过的状态置为已投递
                deliverySuccessModel.getJoblist().get(i).setStatus(2);
            } else {
                //没有投递的置灰
                deliverySuccessModel.getJoblist().get(i).setChecked(3);
            }
        }
        deliverySuccessAdapter.notifyDataSetChanged();
        // When the cached user info has automaticdeliverytype 2, a dialog offers to open
        // AutoDeliveryActivity; cancelling does nothing.
        UserInfoModel userInfo = AppCache.userInfo;
        if(userInfo!=null){
            if(userInfo.getAutomaticdeliverytype()==2){
                DialogUtils.showAutoDeliveryDialog(JobDetailActivity.this, "", new DialogCallback() {
                    @Override
                    public void onConfirm(String data) {
                        Intent intent = new Intent(JobDetailActivity.this,AutoDeliveryActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        }
    }


    /**
     * Backing list of problemAdapter, refilled on each bind; the question callbacks index into it
     * by adapter position.
     */
    private List<JobDetailModel.UserProblemItem> problemItems = new ArrayList<>();
    private JobHuntingProblemAdapter problemAdapter;

    @Override
    public void initData(Context context) {

    }

    /**
     * Order matters: the layout and ButterKnife binding come before anything touches views, and
     * the presenters are attached before the first load request.
     */
    @Override
    public void initView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_job_detail);
        //更改状态栏颜色
        StatusBarUtils.setStatusBarColor(JobDetailActivity.this, ContextCompat.getColor(JobDetailActivity.this, R.color.white), 0f);
        //状态栏字体颜色 深黑色
        StatusBarUtils.setLightMode(JobDetailActivity.this, true);
        setActionBarBackgroundColor(R.color.white);
        //注册EventBus
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // Int form of the extra; if a string "jobId" extra also exists it overrides this below.
        jobId = getIntent().getIntExtra("jobId", 0);

        // Accepts the id as a numeric string; when there are no extras, no string extra, or the
        // text is not a number, the exception is caught and the int value from above is kept.
        try {
            jobId = Integer.valueOf(Objects.requireNonNull(Objects.requireNonNull(getIntent().getExtras()).getString("jobId")));
        } catch (Exception e) {
            e.printStackTrace();
        }

        entryType = getIntent().getIntExtra("type", 0);//1 触发一键投递
        // Stored in a static field, so every instance of this screen shares the last value read.
        appId = getResources().getString(R.string.APPID);
        initPresenters();
        // Location is built once here and reused by every reload, retry and post-event refresh.
        if(AppCache.location!=null)
            location = AppCache.location.getLongitude() + "," + AppCache.location.getLatitude();
        else{
            location = "";
        }
        // Loading state 1 covers the content until onJobDetailLoaded removes it or onTipError
        // swaps in an error state.
        showLoadingStateNoOffset(1, "", 0);
        jobDetailPresenter.loadJobDetail(jobId, location);
        // bindJobDetail needs the adapters created here, so the load result must arrive after
        // initView has finished.
        initRecyclerViews();

        // Retry repeats the same load with the stored jobId and location; the retry type is not
        // used.
        setRetryListener(type -> reloadJobDetail(type));

    }

    /**
     * Passed on to UMShareAPI so the Umeng share SDK receives results from the share apps it
     * launched.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(JobDetailActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reused by onChatCreated, which clears it and puts in the single conversation with the
     * company before sending a card.
     */
    private List<TIMConversation> conversations = new ArrayList<>();

    /**
     * Single handler for the bound buttons. Most cases return early when isActivityClickAllowed is
     * false, and the ones that read jobDetail do nothing until it has loaded.
     */
    @OnClick({R.id.mAddressDescribe, R.id.sendSMS, R.id.sendIM, R.id.shareJob, R.id.reportLayout, R.id.collect, R.id.PostPublisher,  R.id.delivery,R.id.allQuestion})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.allQuestion:
                if(!isActivityClickAllowed())return;
                if (jobDetail != null && jobDetail.getCompanyinfo() != null)
                    CompanyAllAnswerActivity.launch(JobDetailActivity.this,jobDetail.getCompanyinfo().getBranchid());
                break;
            case R.id.PostPublisher:
                if(!isActivityClickAllowed())return;
                if (jobDetail != null && jobDetail.getCompanyinfo() != null)
                    ActivityNavigator.openPostPublisher(JobDetailActivity.this,jobDetail.getCompanyinfo().getBranchid());


                break;

            // Unlike the other cases there is no isActivityClickAllowed check. Collection 1 means
            // already collected, so it sends 2 to remove; any other value sends 1 to add.
            case R.id.collect://收藏
                if (jobDetail != null) {
                    showLoadingDialog();
                    if (jobDetail.getCollection() == 1) {
                        jobDetailPresenter.collectJob(jobId, 2);
                    } else {
                        jobDetailPresenter.collectJob(jobId, 1);
                    }
                }
                break;
            // Does not need jobDetail, only jobId; deliveryMode 1 makes onDeliverySuccess reload
            // and show the popup.
            case R.id.delivery://投递
                if(!isActivityClickAllowed())return;
                showLoadingDialog();
                deliveryMode = 1;
                jobDetailPresenter.deliverJob(jobId);

                break;
            // Requires non-empty company address and city name, but the map opens with the job's
            // complete address and city.
            case R.id.mAddressDescribe:
                if(!isActivityClickAllowed())return;
                if (jobDetail != null && !StringUtils.isEmpty(jobDetail.getCompanyinfo().getAddr())&&!StringUtils.isEmpty(jobDetail.getCityname()))
                    ActivityNavigator.openMyMapFragment(JobDetailActivity.this, jobDetail.getCompleteaddr(), jobDetail.getCityname());
                else
                    ToastUtils.getInstance().show("信息地址不全无法导航");

                break;
            case R.id.reportLayout://举报
                if(!isActivityClickAllowed())return;
                ActivityNavigator.openReport(JobDetailActivity.this, 1, 1, jobId, 0,0,0,0,0);
                break;

            // With sendcard 3 the user is asked first: confirm requests chat about this job
            // (chatType 1), cancel requests chat with job id 0 (chatType 2). Other values request
            // chat about this job directly, leaving chatType as it was.
            case R.id.sendIM://聊天
                if(!isActivityClickAllowed())return;
                if (jobDetail != null && jobDetail.getCompanyinfo() != null) {
                if(jobDetail.getSendcard()==3){
                    DialogUtils.showSendCardDialog(JobDetailActivity.this, "您与该企业已沟通过，是否就新职位【" + jobDetail.getTitle() + "】继续沟通？", new DialogCallback() {
                        @Override
                        public void onConfirm(String data) {
                            growingIO.track("click_app_c_chat");
                            showLoadingDialog();
                            chatType = 1;
                            jobDetailPresenter.requestChat(1, jobDetail.getCompanyinfo().getBuid(), jobId);
                        }

                        @Override
                        public void onCancel() {
                            growingIO.track("click_app_c_chat");
                            showLoadingDialog();
                            chatType = 2;
                            jobDetailPresenter.requestChat(1, jobDetail.getCompanyinfo().getBuid(), 0);
                        }
                    });
                } else {
                        growingIO.track("click_app_c_chat");
                        showLoadingDialog();
                        jobDetailPresenter.requestChat(1, jobDetail.getCompanyinfo().getBuid(), jobId);
                    }
                }
                break;
            // Without a loaded company the question screen still opens for this job, with zero ids
            // and empty names.
            case R.id.sendSMS://提问
                if(!isActivityClickAllowed())return;
                if (jobDetail != null && jobDetail.getCompanyinfo() != null)
                    GoQuestionActivity.start(this, 2, jobId, jobDetail.getCompanyinfo().getBranchid(), jobDetail.getCompanyinfo().getFullname(), 0, "", jobDetail.getCompanyinfo().getBuid());
                else
                    GoQuestionActivity.start(this, 2, jobId, 0, "", 0, "", 0);
                break;
            // Opens the channel picker only after the detail has loaded, since handleShareChannel
            // reads jobDetail's id.
            case R.id.shareJob://分享
                if(!isActivityClickAllowed())return;
                if (jobDetail != null) {
                    ShareDialogs.showShareJobDialog(this, (channel) ->handleShareChannel(channel));
                }
                break;

            default:
                break;
        }
    }

    /**
     * Every channel is ignored while a channel 3 request is pending. Channel 1 requests
     * mini-program data, channel 2 requests share info with "720" as an argument and changes
     * neither shareChannel nor requesting, and channel 3 marks a request pending and asks
     * applyPresenter for web share info.
     */
    private void handleShareChannel(int channel) {
        if (channel == 1 && !requesting) {
            shareChannel = 1;
            showLoadingDialog();
            sharePresenter.requestShareXcx(5, 0L, jobDetail.getJobid());
        }
        if (channel == 2 && !requesting) {
            showLoadingDialog();
            sharePresenter.requestShareInfo(3, "", jobDetail.getJobid(), "720", 0);
        }
        if (channel == 3 && !requesting) {
            shareChannel = 3;
            requesting = true;
            applyPresenter.getJobShareInfo(1, jobDetail.getJobid(), "");
        }
    }

    /**
     * Bound to the phone button only for online jobs with open equal to 1. If delivery is 2 the
     * user is asked to sign up first, and confirming starts the same deliverJob request as the
     * sign-up button.
     */
    private void callCompany(JobDetailModel jobDetailModel, View view) {
        if(!isActivityClickAllowed())return;
        if (jobDetailModel.getDelivery() == 2) {
            DialogUtils.showNeedDeliveryDialog(JobDetailActivity.this, new DialogCallback() {
                @Override
                public void onConfirm(String data) {
                    JobDetailActivity.this.showLoadingDialog();
                    deliveryMode = 1;
                    jobDetailPresenter.deliverJob(jobId);
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            // An empty mobile shows a toast instead of dialling.
            if (!StringUtils.isEmpty(jobDetailModel.getMobile())) {
                // The dialog text depends on appId: six literal ids each have their own prompt,
                // and any other appId shows no dialog, so the call never starts.
                if (appId.equals("3001")) {
                    DialogUtils.showJobDetailPhoneDialog(JobDetailActivity.this, jobDetailModel.getMobile(), "请告诉对方是在示例平台甲上看到的", new DialogCallback() {
                        @Override
                        public void onConfirm(String data) {
                            IntentHelper.callPhone(JobDetailActivity.this, Intent.ACTION_CALL, jobDetailModel.getMobile());
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else if (appId.equals("100001")) {
                    DialogUtils.showJobDetailPhoneDialog(JobDetailActivity.this, jobDetailModel.getMobile(), "请告诉对方是在示例平台乙上看到的", new DialogCallback() {
                        @Override
                        public void onConfirm(String data) {
                            IntentHelper.callPhone(JobDetailActivity.this, Intent.ACTION_CALL, jobDetailModel.getMobile());
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else if (appId.equals("10001")) {
                    DialogUtils.showJobDetailPhoneDialog(JobDetailActivity.this, jobDetailModel.getMobile(), "请告诉对方是在示例平台丙上看到的", new DialogCallback() {
                        @Override
                        public void onConfirm(String data) {
                            IntentHelper.callPhone(JobDetailActivity.this, Intent.ACTION_CALL, jobDetailModel.getMobile());
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else if (appId.equals("5001")) {
                    DialogUtils.showJobDetailPhoneDialog(JobDetailActivity.this, jobDetailModel.getMobile(), "请告诉对方是在示例平台丁上看到的", new DialogCallback() {
                        @Override
                        public void onConfirm(String data) {
                            IntentHelper.callPhone(JobDetailActivity.this, Intent.ACTION_CALL, jobDetailModel.getMobile());
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else if (appId.equals("4001")) {
                    DialogUtils.showJobDetailPhoneDialog(JobDetailActivity.this, jobDetailModel.getMobile(), "请告诉对方是在示例平台戊上看到的", new DialogCallback() {
                        @Override
                        public void onConfirm(String data) {
                            IntentHelper.callPhone(JobDetailActivity.this, Intent.ACTION_CALL, jobDetailModel.getMobile());
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else if (appId.equals("3003")) {
                    DialogUtils.showJobDetailPhoneDialog(JobDetailActivity.this, jobDetailModel.getMobile(), "请告诉对方是在示例平台己上看到的", new DialogCallback() {
                        @Override
                        public void onConfirm(String data) {
                            IntentHelper.callPhone(JobDetailActivity.this, Intent.ACTION_CALL, jobDetailModel.getMobile());
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            } else {
                ToastUtils.getInstance().show("该公司未展示号码");
            }

        }
    }


    /**
     * Fills every section from the model and stores it in jobDetail. Status 1 styles the job as
     * online and sets up the phone and sign-up buttons; status 2 or 3 greys it out as offline; any
     * other status skips both branches. Company info is read without a null check, so the model
     * must carry it.
     */
    private void bindJobDetail(JobDetailModel jobDetailModel) {


        if (jobDetailModel.getStatus() == 1) {
            jobType.setBackgroundResource(R.drawable.jon_requirement_shape4);
            jobType.setTextColor(ContextCompat.getColor(JobDetailActivity.this, R.color.mainGreenColor));
            jobName.setTextColor(ContextCompat.getColor(JobDetailActivity.this, R.color.mainTextColor2));
            jobSalary.setTextColor(ContextCompat.getColor(JobDetailActivity.this, R.color.mainRed));
            offlineJobIv.setVisibility(View.GONE);
            ivTag.setImageResource(R.mipmap.icon_resume_city_yellow);
            // The lambda captures this model, so the phone button keeps using it until the next
            // bind replaces the button.
            if (jobDetailModel.getOpen() == 1) {
                setFunctionButton(R.mipmap.icon_job_phone_top, "电话", (view) -> callCompany(jobDetailModel, view));
            } else {
                setFunctionButton(R.mipmap.icon_phone_undelivery, "电话", (view) -> {

                });
            }

            if (jobDetailModel.getJobtop() == 1) {
                zhiding.setVisibility(View.VISIBLE);
            } else {
                zhiding.setVisibility(View.GONE);
            }

            // Delivery 1 means already signed up: the button is disabled with the signed-up label;
            // any other value enables it.
            if (jobDetailModel.getDelivery() == 1) {
                //已经投递过该职位
                delivery.setEnabled(false);
                delivery.setText("已报名");
                delivery.setBackgroundResource(R.drawable.button_rectangle_gray_style);
                delivery.setTextColor(ContextCompat.getColor(JobDetailActivity.this, R.color.mainTextColor3));
            } else {
                //没有投递过该职位
                delivery.setEnabled(true);
                delivery.setText("立即报名");
                delivery.setBackgroundResource(R.drawable.button_rectangle_style);
                delivery.setTextColor(ContextCompat.getColor(JobDetailActivity.this, R.color.mainTextColor));
            }
        } else if (jobDetailModel.getStatus() == 2 || jobDetailModel.getStatus() == 3) {
            // Offline jobs get a dummy phone button, lose the top-bar share icon, hide the pinned
            // badge and lock the sign-up button.
            jobType.setBackgroundResource(R.drawable.jon_requirement_shape2);
            jobType.setTextColor(ContextCompat.getColor(JobDetailActivity.this, R.color.mainTextColor3));
            jobName.setTextColor(ContextCompat.getColor(JobDetailActivity.this, R.color.mainTextColor3));
            jobSalary.setTextColor(ContextCompat.getColor(JobDetailActivity.this, R.color.mainTextColor3));
            offlineJobIv.setVisibility(View.VISIBLE);
            ivTag.setImageResource(R.mipmap.icon_resume_city_gray);
            setFunctionButton(R.mipmap.icon_phone_undelivery, "电话", (view)-> {

            });
            getRightShareIcon().setVisibility(View.GONE);
            zhiding.setVisibility(View.GONE);

            delivery.setEnabled(false);
            delivery.setText("已下线");
            delivery.setBackgroundResource(R.drawable.button_rectangle_gray_style);
            delivery.setTextColor(ContextCompat.getColor(JobDetailActivity.this, R.color.mainTextColor3));
        }
        // Saved after styling but before the text fields, so callbacks fired from here on see the
        // new model.
        jobDetail = jobDetailModel;//保存模型数据
        if (!StringUtils.isEmpty(jobDetailModel.getTitle()))
            jobName.setText(jobDetailModel.getTitle());

        if (!StringUtils.isEmpty(jobDetailModel.getSystem())) {
            system.setText(jobDetailModel.getSystem());
        }

        // Chatstatus 0 hides the chat bar, 1 and 2 show it with different labels; other values
        // leave the bar as it was.
        switch (jobDetailModel.getChatstatus()) {
            case 0://聊天区域隐藏
                sendIMLayout.setVisibility(View.GONE);
                break;
            case 1:
                sendIM.setText("在线直聊");
                sendIMLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                sendIM.setText("继续沟通");
                sendIMLayout.setVisibility(View.VISIBLE);
                break;

        }
        if (!StringUtils.isEmpty(jobDetailModel.getTypestr()))
            jobType.setText(jobDetailModel.getTypestr());
        // A minimum age of "0" or a missing bound counts as no limit; "18" and "35" show
        // "18-35岁/".
        if (!StringUtils.isEmpty(jobDetailModel.getMinage()) && !StringUtils.isEmpty(jobDetailModel.getMaxage()) && !jobDetailModel.getMinage().equals("0")) {
            ageDegree.setText(jobDetailModel.getMinage() + "-" + jobDetailModel.getMaxage() + "岁/");
        } else {
            ageDegree.setText("年龄不限/");
        }
        if (StringUtils.isEmpty(jobDetailModel.getJobdegree())) {
            jobTypeNum.setText("学历不限/");
        } else {
            jobTypeNum.setText(jobDetailModel.getJobdegree() + "/");
        }
        if (StringUtils.isEmpty(jobDetailModel.getJobexpr())) {
            jobexpr.setText("经验不限");//经验
        } else {
            jobexpr.setText(jobDetailModel.getJobexpr());
        }
        if (!StringUtils.isEmpty(jobDetailModel.getSalarystr())) {
            jobSalary.setText(jobDetailModel.getSalarystr());
        } else {
            jobSalary.setText("工资面议");
        }
        if (!StringUtils.isEmpty(jobDetailModel.getCompleteaddr())) {
            addressLayout.setVisibility(View.VISIBLE);
            addressStr.setText(jobDetailModel.getCompleteaddr());
        } else {
            addressLayout.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(jobDetailModel.getJobdate())) {
            jobDate.setText("职位日期:" + jobDetailModel.getJobdate());
        }
        if (!StringUtils.isEmpty(jobDetailModel.getViewstr())) {
            viewStr.setText(jobDetailModel.getViewstr());
        }

        // Avatars are only rebuilt when the list is non-empty, so an empty list leaves the old
        // views in place.
        useravatars.clear();
        if (jobDetailModel.getUseravatar() != null && jobDetailModel.getUseravatar().size() > 0) {
            tagFlowlayout.removeAllViews();
            useravatars.addAll(jobDetailModel.getUseravatar());
            // Every avatar except the last is loaded blurred; with three URLs, indexes 0 and 1 are
            // blurred and index 2 is clear. The query string asks the image server for a 50×50
            // fill crop.
            for (int i = 0; i < useravatars.size() - 1; i++) {
                CircleImageView circleImageView = (CircleImageView) LayoutInflater.from(JobDetailActivity.this).inflate(R.layout.item_useravatar_jobdetail, tagFlowlayout, false);
                Glide.with(JobDetailActivity.this).load(useravatars.get(i) + "?x-oss-process=image/resize,m_fill,h_50,w_50")
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(10)))
                        .into(circleImageView);
                tagFlowlayout.addView(circleImageView);
            }
            CircleImageView circleImageView = (CircleImageView) LayoutInflater.from(JobDetailActivity.this).inflate(R.layout.item_useravatar_jobdetail, tagFlowlayout, false);
            Glide.with(JobDetailActivity.this).load(useravatars.get(useravatars.size() - 1) + "?x-oss-process=image/resize,m_fill,h_50,w_50").into(circleImageView);
            tagFlowlayout.addView(circleImageView);
        }

        // A null welfare list leaves the grid empty rather than keeping old items.
        welfares.clear();
        if (jobDetailModel.getWelfares() != null) {
            welfares.addAll(jobDetailModel.getWelfares());
        }
        welfareAdapter.notifyDataSetChanged();


        if (!StringUtils.isEmpty(jobDetailModel.getJd())) {
            // Each "$" in the description becomes a line break, so "a$b" shows as two lines; the
            // backslashes are needed because replaceAll takes a regex.
            jd.setText(jobDetailModel.getJd().replaceAll("\\$", "\n"));
        } else {
            jd.setText("暂无职位描述");
        }

        // Two trailing spaces separate the publisher name from what follows it in the layout.
        if (!StringUtils.isEmpty(jobDetailModel.getCompanyinfo().getUsername())) {
            mName.setText(jobDetailModel.getCompanyinfo().getUsername()+"  ");
        }
        if (!StringUtils.isEmpty(jobDetailModel.getCompanyinfo().getLogo())) {
            ImageLoader.loadCompanyImage(getApplicationContext(), jobDetailModel.getCompanyinfo().getLogo(), companyLogo);
        } else {
            (Glide.with(getApplicationContext()).load(R.mipmap.icon_normal_companyimage).apply(RequestOptions.centerCropTransform())).into(companyLogo);
        }
        if (!StringUtils.isEmpty(jobDetailModel.getCompanyinfo().getVerifystatusstr())) {
            verifystatus.setText(jobDetailModel.getCompanyinfo().getVerifystatusstr());
        }
        // The verification badge shows only for verifystatus 1, whatever label text was set above.
        if (jobDetailModel.getCompanyinfo().getVerifystatus() == 1) {
            verifystatus.setVisibility(View.VISIBLE);
            verifystatus.setBackgroundResource(R.drawable.jon_requirement_shape4);
            verifystatus.setTextColor(ContextCompat.getColor(JobDetailActivity.this, R.color.mainGreenColor));
        } else {
            verifystatus.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(jobDetailModel.getCompanyinfo().getIndustry1str())) {
            industry.setText(jobDetailModel.getCompanyinfo().getIndustry1str());
        }
        if (!StringUtils.isEmpty(jobDetailModel.getCompanyinfo().getComsize())) {
            comSize.setText(jobDetailModel.getCompanyinfo().getComsize());
        }
        if (!StringUtils.isEmpty(jobDetailModel.getCompanyinfo().getName())) {
            simpleName.setText(jobDetailModel.getCompanyinfo().getName());
        }

        companyImages.clear();
        if (jobDetailModel.getCompanyinfo().getImgurls() != null) {
            companyImages.addAll(jobDetailModel.getCompanyinfo().getImgurls());
        }
        photoAdapter.notifyDataSetChanged();

        // Collection 1 shows the orange star, anything else the grey one.
        if (jobDetailModel.getCollection() == 1) {
            ivCollect.setImageResource(R.mipmap.icon_startjob_orange);
        } else {
            ivCollect.setImageResource(R.mipmap.icon_startjob_gray);
        }

        // Counts of 100 or more show "99+", e.g. 120 gives "99+" and 7 gives "7". A count of 0 or
        // less leaves the label as it was.
        if(jobDetailModel.getCollectionnum()>0){
            if(jobDetailModel.getCollectionnum() < 100){
                collectCount.setText(String.valueOf(jobDetailModel.getCollectionnum()));
            }else{
                collectCount.setText("99+");
            }

        }
        problemItems.clear();
        if (jobDetailModel.getProblemItems() != null) {
            problemItems.addAll(jobDetailModel.getProblemItems());
        }
        problemAdapter.notifyDataSetChanged();
        // The empty-answer hint is visible exactly when the refilled list has no items.
        emptyAnswer.setVisibility(problemItems.size() == 0 ? View.VISIBLE : View.GONE);
        if (!StringUtils.isEmpty(jobDetailModel.getDistance())) {

            distance.setText(jobDetailModel.getDistance());
        }
    }


    /**
     * Creates the three adapters over the shared backing lists; bind methods then only refill
     * those lists and notify.
     */
    private void initRecyclerViews() {
        postPhoto.setLayoutManager(new LinearLayoutManager(JobDetailActivity.this, android.support.v7.widget.LinearLayoutManager.HORIZONTAL, false));
        // Adds 12dp to the left of every photo in the horizontal strip, the first one included.
        postPhoto.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = DensityUtil.dp2px(JobDetailActivity.this, 12.0);
            }
        });
        photoAdapter = new PersonalPhotoAdapter(R.layout.item_userresume_image_layout2, companyImages, JobDetailActivity.this);
        postPhoto.setAdapter(photoAdapter);
        // Tapping a photo opens the full-screen viewer at the tapped position.
        photoAdapter.setOnItemClickListener((adapter, view, position) -> openPhotoPreview(adapter,view,position));

        welfareAdapter = new JobDetailWelfareAdapter(R.layout.item_jobdetail_welfare, welfares, this);
        // Welfares are laid out five to a row, with 12dp above and left of each cell.
        welfaresRv.setLayoutManager(new GridLayoutManager(this, 5, LinearLayoutManager.VERTICAL, false));
        welfaresRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = DensityUtil.dp2px(JobDetailActivity.this, 12.0);
                outRect.left = DensityUtil.dp2px(JobDetailActivity.this, 12.0);
            }
        });
        welfaresRv.setAdapter(welfareAdapter);

        //职位问答
        jobRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        problemAdapter = new JobHuntingProblemAdapter(R.layout.item_jobdetail_problem_layout, problemItems);
        jobRecyclerView.setAdapter(problemAdapter);
        // Question, best-answer and add-answer taps all open the same answer detail for the item's
        // problem id; the avatar tap opens that user's profile picture screen.
        problemAdapter.setProblemActionListener(new JobHuntingProblemAdapter.ProblemActionListener() {
            @Override
            public void onQuestionClick(int position) {
                AnswerDetailActivity.launch(JobDetailActivity.this, problemItems.get(position).getProblemid(), 0, 0, 0);
            }

            @Override
            public void onGoodAnswerClick(int position) {
                AnswerDetailActivity.launch(JobDetailActivity.this, problemItems.get(position).getProblemid(), 0, 0, 0);
            }

            @Override
            public void onFocusClick(int position) {
                showLoadingDialog();
                // 已关注的取消关注 (0)，否则关注 (1)；结果在 onProblemFollowed 里刷新这一行
                jobSharePresenter.followProblem(position, problemItems.get(position).getProblemid(), problemItems.get(position).getFollowYN() == 1 ? 0 : 1);
            }

            @Override
            public void onAddAnswerClick(int position) {
                AnswerDetailActivity.launch(JobDetailActivity.this, problemItems.get(position).getProblemid(), 0, 0, 0);
            }

            @Override
            public void onAvatarClick(int position) {
                HeadImageDetailActivity.start(JobDetailActivity.this, problemItems.get(position).getPhotourl(), problemItems.get(position).getUid(), problemItems.get(position).getOwn());
            }
        });
    }
    /**
     * The adapter and view arguments are unused; only the list and position are passed on.
     */
    private void openPhotoPreview(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Intent intent = new Intent(this, PhotoActivity.class);
        intent.putStringArrayListExtra("data", companyImages);
        intent.putExtra("position", position);
        startActivity(intent);
    }
    /**
     * Ignores the retry type and repeats the initial load.
     */
    private void reloadJobDetail(int type) {
        jobDetailPresenter.loadJobDetail(jobId, location);
    }

    /**
     * Presenters are released after super.onDestroy, through releasePresenters and then
     * cancelPresenters.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePresenters();
        cancelPresenters();
        //反注册EventBus
        EventBus.getDefault().unregister(this);
    }


    /**
     * "deliveryOnekey" comes from a screen opened from this instance's popup (type 1) after it
     * signs up, and marks that popup row as signed up. "add_problem_success" reloads the detail so
     * a new question shows up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        String eventCode = eventMessage.getMessage();
        if (eventCode.equals("deliveryOnekey")) {
            // deliveryPosition is the index recorded in onItemClick, so it refers to the row last
            // opened from the popup.
            if (oneKeyClickCount != 0 && deliverySuccessModel!=null) {
                deliverySuccessModel.getJoblist().get(deliveryPosition).setStatus(2);
                deliverySuccessAdapter.notifyItemChanged(deliveryPosition);
            }
        }else if(eventCode.equals("add_problem_success")){
            jobDetailPresenter.loadJobDetail(jobId, location);
        }
    }

    /**
     * Called after a single sign-up succeeds, from either the sign-up button or the call dialog.
     */
    @Override
    public void onDeliverySuccess(DeliverySuccessModel deliverySuccessModel) {
        growingIO.track("mc_c_zhiweitoudi");

        dismissLoadingDialog();
        // Notifies the parent screen that opened this one from its popup, so it can mark the row.
        if (entryType == 1) {
            EventBus.getDefault().post(new EventMessage("deliveryOnekey"));
        }
        if (deliveryMode == 1) {
            // The detail is reloaded so the sign-up button turns into its signed-up state, the
            // model is kept for the popup and batch callbacks, and "deliverySuccess" is posted for
            // other listeners.
            jobDetailPresenter.loadJobDetail(jobId, location);
            this.deliverySuccessModel = deliverySuccessModel;
            showDeliverySuccess(deliverySuccessModel);
            EventBus.getDefault().post(new EventMessage("deliverySuccess"));
        } else {
            ToastUtils.getInstance().show("职位投递成功!");
            dismissLoadingDialog();
        }

    }

    /**
     * Updates the star, count and model locally instead of reloading. Adding 1 to 99 gives 100 and
     * shows "99+"; removing from 1 gives 0 and clears the label.
     */
    @Override
    public void onCollectResult(int isCollected) {
        dismissLoadingDialog();
        EventBus.getDefault().post(new EventMessage("collecSuccess"));

        if (isCollected == 1) {
            jobDetail.setCollection(1);
            if((jobDetail.getCollectionnum()+1) >= 100){
                collectCount.setText("99+");
            }else{
                collectCount.setText(String.valueOf(jobDetail.getCollectionnum()+1));
            }
            jobDetail.setCollectionnum(jobDetail.getCollectionnum()+1);
            ToastUtils.getInstance().show("收藏成功");
            ivCollect.setImageResource(R.mipmap.icon_startjob_orange);


        } else {
            // Removal keeps the stored count in step with the label, decrementing it after the
            // text is chosen.
            jobDetail.setCollection(2);
            if((jobDetail.getCollectionnum()-1) >= 100){
                collectCount.setText("99+");
            }else if((jobDetail.getCollectionnum()-1) <= 0){
                collectCount.setText("");

            }else{
                collectCount.setText(String.valueOf(jobDetail.getCollectionnum()-1));
            }

            jobDetail.setCollectionnum(jobDetail.getCollectionnum()-1);
            ToastUtils.getInstance().show("取消收藏");
            ivCollect.setImageResource(R.mipmap.icon_startjob_gray);
        }

    }

    @Override
    public void onActionFailed(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    /**
     * Binds the popup to this sign-up result and shows it over the whole window. Its views,
     * adapter, listeners and selection are rebound on each call, so a later result replaces the
     * previous list.
     */
    private void showDeliverySuccess(DeliverySuccessModel deliverySuccessModel) {

        if (popupWindow == null) {
            popupWindow = new PopupWindow(LayoutInflater.from(JobDetailActivity.this).inflate(R.layout.layout_deliverysuccess_job, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        }
        // Views are fetched again from the reused content view, and the fields keep them for
        // onBatchDeliverySuccess.
        oneKeyText = popupWindow.getContentView().findViewById(R.id.tvOneKey);
        popupWindow.setAnimationStyle(R.style.DialogAnimation);


        LinearLayout emptyjobLayout = popupWindow.getContentView().findViewById(R.id.emptyLayout);
        oneKeyIcon = popupWindow.getContentView().findViewById(R.id.ivOneKey);
        oneKeyDeliveryLayout = popupWindow.getContentView().findViewById(R.id.oneKeyDelivery);
        TextView close = popupWindow.getContentView().findViewById(R.id.close);
        RecyclerView recyclerView = popupWindow.getContentView().findViewById(R.id.jobRecyclerView);
        TextView percentageTV = popupWindow.getContentView().findViewById(R.id.content);
        if(!StringUtils.isEmpty(deliverySuccessModel.getPercentage())){
            percentageTV.setText(deliverySuccessModel.getPercentage());
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(JobDetailActivity.this, LinearLayoutManager.VERTICAL, false));
        // With no suggested jobs the list is replaced by the empty layout and the one-key button
        // is disabled and greyed.
        if (deliverySuccessModel.getJoblist() == null || deliverySuccessModel.getJoblist().size() == 0) {
            emptyjobLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            //一键投递未选中
            oneKeyDeliveryLayout.setEnabled(false);
            oneKeyIcon.setImageResource(R.mipmap.icon_onekey_delivery);
            oneKeyDeliveryLayout.setBackgroundResource(R.drawable.button_rectangle_gray_style);
            oneKeyText.setTextColor(ContextCompat.getColor(JobDetailActivity.this, R.color.mainTextColor3));
        } else {
            oneKeyIcon.setImageResource(R.mipmap.icon_zhifeiji);
            emptyjobLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // A new adapter is set on each call; later notifies go to this one.
        deliverySuccessAdapter = new DeliverySuccessAdapter(R.layout.item_job_pop_success, deliverySuccessModel.getJoblist(), JobDetailActivity.this);
        recyclerView.setAdapter(deliverySuccessAdapter);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });


        // Focusable and outside-touchable let a tap outside or the back key dismiss the popup.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Restores the white status bar that was changed when the popup opened.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //更改状态栏颜色
                StatusBarUtils.setStatusBarColor(JobDetailActivity.this, ContextCompat.getColor(JobDetailActivity.this, R.color.white), 0f);
            }
        });

        // Every listed job starts selected; the check listener treats checked 0 as selected and 1
        // as not.
        selectedJobIds.clear();
        if (deliverySuccessModel.getJoblist() != null) {

            for (int j = 0; j < deliverySuccessModel.getJoblist().size(); j++) {
                selectedJobIds.add(deliverySuccessModel.getJoblist().get(j).getJobid() + "");
            }
        }

        // onCheckClick toggles a row's tick and keeps selectedJobIds and the one-key button in
        // step; onItemClick opens that job in a new instance of this screen.
        deliverySuccessAdapter.setOnItemActionListener(new DeliverySuccessAdapter.OnItemActionListener() {
            @Override
            public void onCheckClick(int position) {

                // Unticking removes the id; when the selection becomes empty the one-key button is
                // disabled and greyed.
                if (deliverySuccessModel.getJoblist().get(position).getChecked() == 0) {
                    deliverySuccessModel.getJoblist().get(position).setChecked(1);
                    selectedJobIds.remove(String.valueOf(deliverySuccessModel.getJoblist().get(position).getJobid()));
                    if (selectedJobIds.size() == 0) {
                        oneKeyDeliveryLayout.setEnabled(false);
                        oneKeyIcon.setImageResource(R.mipmap.icon_onekey_delivery);
                        oneKeyText.setTextColor(ContextCompat.getColor(JobDetailActivity.this, R.color.mainTextColor3));
                        oneKeyDeliveryLayout.setBackgroundResource(R.drawable.button_rectangle_gray_style);
                    } else {
                        oneKeyIcon.setImageResource(R.mipmap.icon_zhifeiji);
                        oneKeyText.setTextColor(ContextCompat.getColor(JobDetailActivity.this, R.color.mainTextColor2));
                        oneKeyDeliveryLayout.setEnabled(true);
                        oneKeyDeliveryLayout.setBackgroundResource(R.drawable.button_rectangle_style);
                    }
                } else if (deliverySuccessModel.getJoblist().get(position).getChecked() == 1) {
                    // Ticking adds the id back, so the selection is non-empty and the button is
                    // enabled again.
                    selectedJobIds.add(String.valueOf(deliverySuccessModel.getJoblist().get(position).getJobid()));
                    deliverySuccessModel.getJoblist().get(position).setChecked(0);
                    if (selectedJobIds.size() == 0) {
                        oneKeyIcon.setImageResource(R.mipmap.icon_onekey_delivery);
                        oneKeyDeliveryLayout.setEnabled(false);
                        oneKeyText.setTextColor(ContextCompat.getColor(JobDetailActivity.this, R.color.mainTextColor3));
                        oneKeyDeliveryLayout.setBackgroundResource(R.drawable.button_rectangle_gray_style);
                    } else {
                        oneKeyIcon.setImageResource(R.mipmap.icon_zhifeiji);
                        oneKeyText.setTextColor(ContextCompat.getColor(JobDetailActivity.this, R.color.mainTextColor2));
                        oneKeyDeliveryLayout.setEnabled(true);
                        oneKeyDeliveryLayout.setBackgroundResource(R.drawable.button_rectangle_style);
                    }
                } else if (deliverySuccessModel.getJoblist().get(position).getChecked() == 3) {
                    // Rows greyed after a batch sign-up (3) only flip between 3 and 4; the
                    // selection is not changed.
                    deliverySuccessModel.getJoblist().get(position).setChecked(4);
                } else if (deliverySuccessModel.getJoblist().get(position).getChecked() == 4) {
                    deliverySuccessModel.getJoblist().get(position).setChecked(3);
                }
                deliverySuccessAdapter.notifyItemChanged(position);
            }

            @Override
            public void onItemClick(int position) {
                // Records the row and bumps the counter before opening it with type 1, so the
                // child's sign-up event is applied to this row here.
                deliveryPosition = position;
                oneKeyClickCount++;
                Intent intent = new Intent(JobDetailActivity.this, JobDetailActivity.class);
                intent.putExtra("jobId", deliverySuccessModel.getJoblist().get(position).getJobid());
                intent.putExtra("type", 1);
                startActivityForResult(intent, 1000);
            }
        });


        // Sends the ticked ids in one request; the button is disabled whenever the selection is
        // empty.
        oneKeyDeliveryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog();
                if (selectedJobIds.size() == 1) {
                    batchDeliveryPresenter.deliverBatch(selectedJobIds.get(0));
                } else {
                    // Ids are joined with a trailing comma, then the last character is cut off:
                    // "12" and "34" give "12,34," and then "12,34".
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < selectedJobIds.size(); i++) {
                        stringBuffer.append(selectedJobIds.get(i) + ",");
                    }
                    //去掉最后一个","
                    batchDeliveryPresenter.deliverBatch(stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1));
                }
            }
        });
        // Shown over the decor view at the top-left; its size matches the parent so it covers the
        // whole screen.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        //更改状态栏颜色
        StatusBarUtils.setStatusBarColor(JobDetailActivity.this, ContextCompat.getColor(JobDetailActivity.this, R.color.luffy_white), 0f);
    }
}
