package in.mc.recruit.main.business.userresumedetail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.ApiResult;
import com.dj.basemodule.base.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import in.mc.recruit.R;
import in.mc.recruit.main.business.InvitationFace.InvitationFaceActivity;
import in.mc.recruit.main.business.anthentication.EnterpriseAnthenticationActivity;
import in.mc.recruit.main.business.me.BAccountInfoModel;
import in.mc.recruit.main.business.resume.CompanyCvModel;
import in.mc.recruit.main.customer.immessage.ChatActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AccountInfoContract;
import unnamed.AccountInfoPresenter;
import unnamed.ActivityNavigator;
import unnamed.AppCache;
import unnamed.CompanyCvContract;
import unnamed.CompanyCvPresenter;
import unnamed.CvStatusContract;
import unnamed.CvStatusPresenter;
import unnamed.DensityUtil;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import unnamed.EventMessage;
import unnamed.ImageLoader;
import unnamed.ResumeDetailContract;
import unnamed.ResumeDetailPresenter;
import unnamed.StringUtils;
import unnamed.ToastUtils;

/**
 * 企业端简历详情。按 companycvid 或简历 id（求职者 uid）加载：下载简历、邀请面试、标记状态、
 * 电话、短信、沟通、收藏。
 */
public class ResumeDetailTwoActivity extends BaseActivity implements ResumeDetailContract.View, CvStatusContract.View,
        CompanyCvContract.View, AccountInfoContract.View2 {


    @BindView(R.id.downLoadResume)
    public LinearLayout downLoadResume;
    @BindView(R.id.InvitationFace)
    public LinearLayout InvitationFace;
    @BindView(R.id.bottomLayout)
    public RelativeLayout bottomLayout;
    @BindView(R.id.signState)
    public LinearLayout signState;
    @BindView(R.id.oneKeyPhone)
    public LinearLayout oneKeyPhone;
    @BindView(R.id.mUserFace)
    public CircleImageView mUserFace;
    @BindView(R.id.nickName)
    public TextView nickName;
    @BindView(R.id.sex)
    public TextView sex;
    @BindView(R.id.age)
    public TextView age;
    @BindView(R.id.degree)
    public TextView degree;
    @BindView(R.id.expr)
    public TextView expr;
    @BindView(R.id.mobile)
    public TextView mobile;
    @BindView(R.id.city)
    public TextView city;
    @BindView(R.id.wantSalary)
    public TextView wantSalary;
    @BindView(R.id.wantCitys)
    public TextView wantCitys;
    @BindView(R.id.jobRecyclerView)
    public RecyclerView jobRecyclerView;
    @BindView(R.id.workExperienceRv)
    public RecyclerView workExperienceRv;
    @BindView(R.id.personalResume)
    public TextView personalResume;
    @BindView(R.id.photoRv)
    public RecyclerView photoRv;
    @BindView(R.id.ApplyPost)
    public TextView ApplyPost;
    @BindView(R.id.applyLayout)
    public LinearLayout applyLayout;
    @BindView(R.id.facePost)
    public TextView facePost;
    @BindView(R.id.faceTime)
    public TextView faceTime;
    @BindView(R.id.contact)
    public TextView contact;
    @BindView(R.id.faceAddress)
    public TextView faceAddress;
    @BindView(R.id.faceInfo)
    public LinearLayout faceInfo;
    @BindView(R.id.signstr)
    public TextView signstr;
    @BindView(R.id.faceStatus)
    public TextView faceStatus;
    @BindView(R.id.faceStatusIv)
    public ImageView faceStatusIv;
    @BindView(R.id.inviteLayout)
    public LinearLayout inviteLayout;
    @BindView(R.id.personalResumeLayout)
    public LinearLayout personalResumeLayout;
    @BindView(R.id.workExperienceEmpty)
    public TextView workExperienceEmpty;
    @BindView(R.id.photoEmpty)
    public TextView photoEmpty;
    @BindView(R.id.homecity)
    public TextView homecity;
    @BindView(R.id.workExperienceLayout)
    public LinearLayout workExperienceLayout;
    @BindView(R.id.homecityStr)
    public TextView homecityStr;
    @BindView(R.id.workState)
    public TextView workState;
    @BindView(R.id.workStateLayout)
    public LinearLayout workStateLayout;
    @BindView(R.id.workHistoryRv)
    public RecyclerView workHistoryRv;
    @BindView(R.id.workHistoryLayout)
    public LinearLayout workHistoryLayout;
    @BindView(R.id.forceLayout)
    public RelativeLayout forceLayout;
    @BindView(R.id.forceShare)
    public Button forceShare;
    @BindView(R.id.btnSure)
    public Button btnSure;
    @BindView(R.id.frozenLayout)
    public RelativeLayout frozenLayout;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.sendSMS)
    public LinearLayout sendSMS;
    @BindView(R.id.signIv)
    public ImageView signIv;
    @BindView(R.id.sendIM)
    public LinearLayout sendIM;
    @BindView(R.id.sendIMTwo)
    public LinearLayout sendIMTwo;
    @BindView(R.id.downLoadLayout)
    public LinearLayout downLoadLayout;
    @BindView(R.id.tvSendImOne)
    public TextView tvSendImOne;
    @BindView(R.id.tvSendImTwo)
    public TextView tvSendImTwo;
    @BindView(R.id.ivCollectOne)
    public ImageView ivCollectOne;
    @BindView(R.id.tvCollectOne)
    public TextView tvCollectOne;
    @BindView(R.id.collectLayoutOne)
    public LinearLayout collcetLayoutOne;
    @BindView(R.id.ivCollectTwo)
    public ImageView ivCollectTwo;
    @BindView(R.id.tvCollectTwo)
    public TextView tvCollectTwo;
    @BindView(R.id.collectLayoutTwo)
    public LinearLayout collectLayoutTwo;

    private int companyCvId;
    private int dailyRecommendationId;
    private int jobViewId;
    private int resumeId;

    private CompanyCvResumeModel resumeModel;
    private Dialog loadingDialog;
    private Dialog statusDialog;

    private ResumeDetailContract.Presenter detailPresenter;
    private CvStatusContract.Presenter statusPresenter;
    private CompanyCvContract.Presenter chatPresenter;
    private AccountInfoContract.Presenter accountPresenter;

    private List<String> jobItems = new ArrayList<>();
    private List<String> workItems = new ArrayList<>();
    private List<CompanyCvResumeModel.JobExperienceItem> histories = new ArrayList<>();
    private List<CompanyCvResumeModel.FileInfo> photos = new ArrayList<>();
    private ResumeDetailFragment.TagAdapter jobAdapter;
    private ResumeDetailFragment.TagAdapter workAdapter;
    private WorkHistoryBAdapter historyAdapter;
    private CompanyCvResumePhotoAdapter photoAdapter;

    public static void start(Context context, int companycvid, int dailyrecommendationid, int jobviewid, int resumeid) {
        Intent intent = new Intent(context, ResumeDetailTwoActivity.class);
        intent.putExtra("companycvid", companycvid);
        intent.putExtra("dailyrecommendationid", dailyrecommendationid);
        intent.putExtra("jobviewid", jobviewid);
        intent.putExtra("resumeid", resumeid);
        context.startActivity(intent);
    }

    @Override
    public String getActivityTitle() {
        return "简历详情";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_resume_detail_two);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        companyCvId = getIntent().getIntExtra("companycvid", 0);
        dailyRecommendationId = getIntent().getIntExtra("dailyrecommendationid", 0);
        jobViewId = getIntent().getIntExtra("jobviewid", 0);
        resumeId = getIntent().getIntExtra("resumeid", 0);
        loadingDialog = DialogUtils.createLoadingDialog(this);
        statusDialog = new Dialog(this, R.style.BottomDialog);
        initLists();
        initPresenters();
        scrollView.setVisibility(View.GONE);
        downLoadLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        loadingDialog.show();
        detailPresenter.loadResume(companyCvId, dailyRecommendationId, jobViewId, resumeId);
    }

    @Override
    public void initData(Context context) {
    }

    private void initPresenters() {
        detailPresenter = new ResumeDetailPresenter();
        detailPresenter.attachView(this);
        statusPresenter = new CvStatusPresenter();
        statusPresenter.attachView(this);
        chatPresenter = new CompanyCvPresenter();
        chatPresenter.attachView(this);
        accountPresenter = new AccountInfoPresenter();
        accountPresenter.attachView(this);
    }

    private void initLists() {
        jobRecyclerView.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        workExperienceRv.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        workHistoryRv.setLayoutManager(new LinearLayoutManager(this));
        photoRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        jobRecyclerView.setNestedScrollingEnabled(false);
        workExperienceRv.setNestedScrollingEnabled(false);
        workHistoryRv.setNestedScrollingEnabled(false);
        photoRv.setNestedScrollingEnabled(false);
        RecyclerView.ItemDecoration tagSpace = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = DensityUtil.dp2px(parent.getContext(), 12.0);
                outRect.top = DensityUtil.dp2px(parent.getContext(), 12.0);
            }
        };
        jobRecyclerView.addItemDecoration(tagSpace);
        workExperienceRv.addItemDecoration(tagSpace);
        photoRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.left = DensityUtil.dp2px(parent.getContext(), 12.0);
                }
            }
        });
        jobAdapter = new ResumeDetailFragment.TagAdapter(R.layout.item_hopejob_layout, jobItems);
        workAdapter = new ResumeDetailFragment.TagAdapter(R.layout.item_hopejob_layout, workItems);
        historyAdapter = new WorkHistoryBAdapter(R.layout.item_workhistory_b_layout, histories, this);
        photoAdapter = new CompanyCvResumePhotoAdapter(R.layout.item_companycv_photo_layout, photos, this);
        jobRecyclerView.setAdapter(jobAdapter);
        workExperienceRv.setAdapter(workAdapter);
        workHistoryRv.setAdapter(historyAdapter);
        photoRv.setAdapter(photoAdapter);
    }

    @Override
    public void showResume(CompanyCvResumeModel model) {
        loadingDialog.dismiss();
        resumeModel = model;
        scrollView.setVisibility(View.VISIBLE);
        // 只知道简历 id 时，服务端按它找到（或生成）企业简历记录
        if (model.getListitem() != null) {
            companyCvId = model.getListitem().getCompanycvid();
        }
        bindResume(model);
        EventBus.getDefault().post(new EventMessage("read_b_cvstatus"));
    }

    private void bindResume(CompanyCvResumeModel model) {
        // 简历被冻结（求职者隐藏）时只显示提示
        frozenLayout.setVisibility(model.getUserstatus() == 1 ? View.VISIBLE : View.GONE);
        forceLayout.setVisibility(View.GONE);
        StringUtils.setText(nickName, model.getNickname());
        StringUtils.setText(sex, model.getSex());
        age.setText(model.getAge() + "岁");
        StringUtils.setText(degree, model.getDegree());
        StringUtils.setText(expr, model.getExpryearstr());
        StringUtils.setText(city, model.getCitystr());
        StringUtils.setText(homecityStr, model.getHomecitystr());
        homecity.setVisibility(StringUtils.isEmpty(model.getHomecitystr()) ? View.GONE : View.VISIBLE);
        StringUtils.setText(workState, model.getJobwantedstatus());
        workStateLayout.setVisibility(StringUtils.isEmpty(model.getJobwantedstatus()) ? View.GONE : View.VISIBLE);
        StringUtils.setText(wantSalary, model.getWantsalarystr());
        StringUtils.setText(wantCitys, model.getWantcitysarr());
        if (!StringUtils.isEmpty(model.getAvatar())) {
            ImageLoader.loadHeadImage(getApplicationContext(), model.getAvatar(), mUserFace);
        }
        // 下载后才显示联系方式
        if (model.getDisplay() == 1) {
            StringUtils.setText(mobile, model.getMobile());
            downLoadLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            mobile.setText("下载简历后可查看联系方式");
            downLoadLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
        }
        // 简历状态
        if (!StringUtils.isEmpty(model.getSignstr())) {
            signstr.setText(model.getSignstr());
            signIv.setVisibility(View.VISIBLE);
        } else {
            signstr.setText("标记状态");
            signIv.setVisibility(View.GONE);
        }
        // 应聘职位
        if (!StringUtils.isEmpty(model.getJobposition())) {
            applyLayout.setVisibility(View.VISIBLE);
            ApplyPost.setText(model.getJobposition());
        } else {
            applyLayout.setVisibility(View.GONE);
        }
        // 面试信息
        if (!StringUtils.isEmpty(model.getInterviewdate())) {
            faceInfo.setVisibility(View.VISIBLE);
            inviteLayout.setVisibility(View.VISIBLE);
            StringUtils.setText(facePost, model.getInterviewposition());
            StringUtils.setText(faceTime, model.getInterviewdate());
            StringUtils.setText(contact, model.getContactname() + " " + model.getContactmobile());
            StringUtils.setText(faceAddress, model.getInterviewaddr());
            faceStatus.setText("已邀请面试");
            faceStatusIv.setVisibility(View.VISIBLE);
        } else {
            faceInfo.setVisibility(View.GONE);
            inviteLayout.setVisibility(View.GONE);
        }
        showCollect(model.getCollectionYN());
        tvSendImOne.setText(model.getChatstatus() == 0 ? "继续沟通" : "立即沟通");
        tvSendImTwo.setText(model.getChatstatus() == 0 ? "继续沟通" : "立即沟通");

        jobItems.clear();
        if (model.getWantfunsarr() != null) {
            jobItems.addAll(model.getWantfunsarr());
        }
        jobAdapter.notifyDataSetChanged();
        workItems.clear();
        if (model.getWorkexprsarr() != null) {
            workItems.addAll(model.getWorkexprsarr());
        }
        workAdapter.notifyDataSetChanged();
        workExperienceEmpty.setVisibility(workItems.isEmpty() ? View.VISIBLE : View.GONE);
        histories.clear();
        if (model.getJobExperienceslist() != null) {
            histories.addAll(model.getJobExperienceslist());
        }
        historyAdapter.notifyDataSetChanged();
        workHistoryLayout.setVisibility(histories.isEmpty() ? View.GONE : View.VISIBLE);
        if (!StringUtils.isEmpty(model.getEvaluation())) {
            personalResumeLayout.setVisibility(View.VISIBLE);
            personalResume.setText(model.getEvaluation());
        } else {
            personalResumeLayout.setVisibility(View.GONE);
        }
        photos.clear();
        if (model.getUserphotosarr() != null) {
            photos.addAll(model.getUserphotosarr());
        }
        photoAdapter.notifyDataSetChanged();
        photoEmpty.setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void showCollect(int collectionYN) {
        String text = collectionYN == 1 ? "已收藏" : "收藏";
        int icon = collectionYN == 1 ? R.mipmap.icon_collect_select : R.mipmap.icon_collect_normal;
        tvCollectOne.setText(text);
        tvCollectTwo.setText(text);
        ivCollectOne.setImageResource(icon);
        ivCollectTwo.setImageResource(icon);
    }

    @Override
    public void showResumeError(String msg) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(msg);
    }

    @OnClick({R.id.downLoadResume, R.id.InvitationFace, R.id.signState, R.id.oneKeyPhone, R.id.applyLayout,
            R.id.faceInfo, R.id.forceShare, R.id.btnSure, R.id.sendSMS, R.id.sendIM, R.id.sendIMTwo,
            R.id.collectLayoutOne, R.id.collectLayoutTwo})
    public void onClick(View v) {
        if (resumeModel == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.downLoadResume://下载简历：先查简历点
                loadingDialog.show();
                accountPresenter.loadAccountInfo();
                break;
            case R.id.InvitationFace://邀请面试
                Intent intent = new Intent(this, InvitationFaceActivity.class);
                intent.putExtra("companycvid", companyCvId);
                startActivity(intent);
                break;
            case R.id.signState://标记状态
                showStatusDialog();
                break;
            case R.id.oneKeyPhone://一键电话
                DialogUtils.showJobDetailPhoneDialog(this, resumeModel.getMobile(), "联系时请告知是在平台上看到的简历", new DialogCallback() {
                    @Override
                    public void onConfirm(String content) {
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + resumeModel.getMobile())));
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            case R.id.sendSMS://发短信
                Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + resumeModel.getMobile()));
                sms.putExtra("sms_body", resumeModel.getSmstemplate());
                startActivity(sms);
                break;
            case R.id.sendIM:
            case R.id.sendIMTwo://沟通：只有认证的企业可以发起
                if (AppCache.userInfo != null && AppCache.userInfo.getVerifystatus() == 1) {
                    loadingDialog.show();
                    chatPresenter.checkChatStatus(resumeModel.getUid(), resumeModel.getNickname());
                } else {
                    DialogUtils.showDownloadResumeDialog(this, "只有认证的企业才能够发起聊天哦～", new DialogCallback() {
                        @Override
                        public void onConfirm(String content) {
                            startActivity(new Intent(ResumeDetailTwoActivity.this, EnterpriseAnthenticationActivity.class));
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
                break;
            case R.id.collectLayoutOne:
            case R.id.collectLayoutTwo://收藏/取消收藏
                loadingDialog.show();
                detailPresenter.collectResume(resumeModel.getUid());
                break;
            case R.id.applyLayout://应聘的职位
                if (resumeModel.getJobid() > 0) {
                    ActivityNavigator.openBusinessJobDetail(this, resumeModel.getJobid());
                }
                break;
            case R.id.btnSure:
                finish();
                break;
            case R.id.faceInfo:
            case R.id.forceShare:
                break;
        }
    }

    private void showStatusDialog() {
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_facestate_bottom_layout, null);
        view.findViewById(R.id.status1).setOnClickListener(v -> markStatus(2, "待沟通"));
        view.findViewById(R.id.status2).setOnClickListener(v -> markStatus(3, "待面试"));
        view.findViewById(R.id.status3).setOnClickListener(v -> markStatus(4, "不合适"));
        view.findViewById(R.id.cancel).setOnClickListener(v -> statusDialog.dismiss());
        statusDialog.setContentView(view);
        Window window = statusDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        lp.width = displayMetrics.widthPixels;
        view.measure(0, 0);
        lp.height = view.getMeasuredHeight();
        window.setAttributes(lp);
        statusDialog.show();
    }

    private void markStatus(int status, String statusStr) {
        statusDialog.dismiss();
        loadingDialog.show();
        statusPresenter.updateCvStatus(companyCvId, status, statusStr);
    }

    @Override
    public void showAccountInfo(BAccountInfoModel model) {
        loadingDialog.dismiss();
        if (model.getCvpoint() > 0) {
            DialogUtils.showDeductResumeDootDialog(this, "剩余简历点：" + model.getCvpoint(), "下载简历将消耗1个简历点", new DialogCallback() {
                @Override
                public void onConfirm(String content) {
                    loadingDialog.show();
                    detailPresenter.downloadResume(companyCvId);
                }

                @Override
                public void onCancel() {
                }
            });
        } else {
            // 简历点不足：去购买套餐
            DialogUtils.showDownloadResumeDialog(this, "简历点不足，购买套餐后可下载简历", new DialogCallback() {
                @Override
                public void onConfirm(String content) {
                    EventBus.getDefault().post(new EventMessage("jump_b_tab_4"));
                    finish();
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    @Override
    public void showError(String msg) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void onDownloadSuccess() {
        ToastUtils.getInstance().show("下载成功");
        EventBus.getDefault().post(new EventMessage("updata_resume_list"));
        detailPresenter.loadResume(companyCvId, 0, 0, 0);
    }

    @Override
    public void onDownloadFailed(String msg) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void onCollectChanged(int collectionYN) {
        loadingDialog.dismiss();
        resumeModel.setCollectionYN(collectionYN);
        showCollect(collectionYN);
        ToastUtils.getInstance().show(collectionYN == 1 ? "收藏成功" : "已取消收藏");
        EventBus.getDefault().post(new EventMessage("focus_resume_success"));
    }

    @Override
    public void onCollectFailed(String msg) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void onCvStatusUpdated(String statusStr) {
        loadingDialog.dismiss();
        resumeModel.setSignstr(statusStr);
        signstr.setText(statusStr);
        signIv.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new EventMessage("updata_resume_list"));
    }

    @Override
    public void onCvStatusUpdateFailed(String msg) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void onCvListSuccess(ApiResult<CompanyCvModel> result) {
    }

    @Override
    public void onCvListFailed(String msg) {
    }

    @Override
    public void onChatStatusChecked(int cuid, int chatStatus, String nickName) {
        if (chatStatus == 0) {
            loadingDialog.dismiss();
            ChatActivity.startChat(this, String.valueOf(cuid), nickName, 2, 0);
        } else {
            chatPresenter.createChat(2, cuid, 0, nickName);
        }
    }

    @Override
    public void onChatStatusFailed(String msg) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void onChatCreated(int cuid, String nickName) {
        loadingDialog.dismiss();
        ChatActivity.startChat(this, String.valueOf(cuid), nickName, 2, 0);
    }

    @Override
    public void onChatCreateFailed(String msg) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // 发出面试邀请后刷新面试信息
        if ("sendFaceInfoSuccess".equals(event.getMessage()) && resumeModel != null) {
            detailPresenter.loadResume(companyCvId, 0, 0, 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        detailPresenter.detachView();
        statusPresenter.detachView();
        chatPresenter.detachView();
        accountPresenter.detachView();
        loadingDialog.dismiss();
        statusDialog.dismiss();
    }
}
