/*
 * Shows one interview-session job, loaded by the "jobId" intent extra, and lets the user sign up,
 * share it, call the contact number or view a rotating banner. initView binds views, builds both
 * lists, attaches three presenters and then starts the detail and dynamics loads. The presenters
 * answer through the view callbacks here: onMeetDetailLoaded fills the page through bindDetail,
 * showBanners feeds the banner, and the share callbacks hand content to the Umeng ShareAction.
 * meetDetail stays null until the first detail arrives, so every click path that reads it checks
 * it first. Share requests open a loading dialog that the share or failure callbacks close.
 */
package in.mc.recruit.main.customer.index.meetdetail;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.BaseActivity;
import com.dj.basemodule.view.HasRoundImageView;
import com.taobao.library.VerticalBannerView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.JobDetail.share.JobShareBean;
import in.mc.recruit.main.customer.dynamic.MontnCastModel;
import in.mc.recruit.main.customer.signup.NewSignUpActivity;
import in.mc.recruit.main.customer.wallet.ShareXcxModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.DialogCallback;
import unnamed.DensityUtil;
import unnamed.MeetContract;
import unnamed.MeetPresenter;
import unnamed.ApplyContract;
import unnamed.ShareChoiceListener;
import unnamed.SharePresenter;
import unnamed.ImageLoader;
import unnamed.DetailPresenterImpl;
import unnamed.ShareDialogs;
import unnamed.StringUtils;
import unnamed.ShareContract2;
import unnamed.ToastUtils;
import com.bumptech.glide.Glide;
import unnamed.StatusBarUtils;
import unnamed.NetworkUtils;
import unnamed.BannerAdapter;
import unnamed.DialogUtils;

/**
 * Serves as the view for three presenter contracts at once: meet detail, apply and share.
 */
public class MeetDetailActivity extends BaseActivity implements MeetContract.MeetDetailView, ApplyContract.ApplyView, ShareContract2.ShareView {
    @BindView(R.id.verticalBanner)
    public VerticalBannerView verticalBanner;
    @BindView(R.id.workName)
    public TextView workName;
    @BindView(R.id.signUpMeet)
    public TextView signUpMeet;
    @BindView(R.id.share)
    public RelativeLayout share;
    @BindView(R.id.companyLogo)
    public HasRoundImageView companyLogo;
    @BindView(R.id.companyName)
    public TextView companyName;
    @BindView(R.id.salaryType)
    public TextView salaryType;
    @BindView(R.id.signUpMeetImage)
    public ImageView signUpMeetImage;
    @BindView(R.id.phone)
    public LinearLayout phone;
    @BindView(R.id.delivery)
    public LinearLayout delivery;
    @BindView(R.id.addressTag)
    public TextView addressTag;
    @BindView(R.id.shareImage)
    public ImageView shareImage;
    @BindView(R.id.comSize)
    public TextView comSize;
    @BindView(R.id.faceTime)
    public TextView faceTime;
    @BindView(R.id.faceAddr)
    public TextView faceAddr;
    @BindView(R.id.shangjin)
    public TextView shangjin;
    @BindView(R.id.firendboardok)
    public TextView firendboardok;
    @BindView(R.id.tagLayout)
    public RecyclerView tagLayout;
    @BindView(R.id.storeRv)
    public RecyclerView storeRv;
    @BindView(R.id.storeCount)
    public TextView storeCount;
    @BindView(R.id.memo)
    public TextView memo;
    @BindView(R.id.salaryDetail)
    public TextView salaryDetail;
    @BindView(R.id.jobDetail)
    public TextView jobDetail;
    @BindView(R.id.qita)
    public TextView qita;
    @BindView(R.id.firendboardok2)
    public TextView firendboardok2;
    @BindView(R.id.contentLayout)
    public RelativeLayout mContentLayout;

    /**
     * Read from resources on each initView and compared in the phone click to pick the hint text;
     * being static, it is shared by every instance of this activity.
     */
    private static String APPID;
    private ShareContract2.SharePresenter sharePresenter;
    private ApplyContract.ApplyPresenterContract detailPresenter;
    private MeetContract.MeetDetailPresenter meetPresenter;
    /**
     * Defaults to 0 when the extra is absent, and is reused for every detail load and retry.
     */
    private long jobId;
    /**
     * Null until onMeetDetailLoaded runs; the delivery, share, phone and shareImage clicks all
     * guard against that.
     */
    private NewMeetDetailBean meetDetail;
    private MeetStoreAdapter storeAdapter;
    /**
     * showBanners appends to this list and nothing here clears it.
     */
    private List<MontnCastModel> banners = new ArrayList<>();
    /**
     * The same list object is handed to storeAdapter, so bindDetail edits it in place and then
     * notifies the adapter.
     */
    private List<NewMeetDetailBean.BranchInfos> branchInfos = new ArrayList<>();
    private TagAdapter tagAdapter;
    /**
     * Backs tagAdapter the same way branchInfos backs storeAdapter.
     */
    public List<String> tags = new ArrayList<>();
    @Override
    public void initData(Context context) {

    }

    @Override
    public void initView(Bundle saveInstanceState) {
        // The layout must be set before ButterKnife.bind so that the bound views exist.
        setContentView(R.layout.fragment_meet_detail);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white), 0.0f);
        StatusBarUtils.setLightMode(this, true);
        setActionBarBackgroundColor(R.color.white);
        ButterKnife.bind(this);
        APPID = getResources().getString(R.string.APPID);
        jobId = getIntent().getLongExtra("jobId", 0L);
        // The loading layout stays up until onMeetDetailLoaded calls removeLoadingPreLayout.
        showLoadingStateNoOffset(1, "", 0);
        // Adapters must exist before any detail arrives, and presenters must be bound before the
        // loads below, because meetPresenter is null until bindPresenters runs.
        initRecyclerViews();
        bindPresenters();
        meetPresenter.loadMeetDetail(jobId);
        // Its results arrive in showBanners.
        meetPresenter.loadDynamics(2, 1);
        // A retry reloads only the detail, not the banner dynamics.
        setRetryListener(this::reloadData);
    }

    private void initRecyclerViews() {
        // A horizontal strip of stores, each offset 3dp from its left neighbour.
        storeRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        storeRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = DensityUtil.dp2px(MeetDetailActivity.this, 3);
            }
        });
        storeAdapter = new MeetStoreAdapter(R.layout.item_newmeet_store_layout, branchInfos);
        storeRv.setAdapter(storeAdapter);
        // Tags are laid out six per row.
        tagLayout.setLayoutManager(new GridLayoutManager(MeetDetailActivity.this,6,GridLayoutManager.VERTICAL,false));
        tagLayout.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // no left gap for the first tag of each row of 6
                if (parent.getChildAdapterPosition(view) != 0 && parent.getChildAdapterPosition(view)%6 != 0) {
                    // For example, positions 1 to 5 and 7 to 11 get a 4dp left offset, while 0 and
                    // 6 keep none.
                    outRect.left = DensityUtil.dp2px(parent.getContext(), 4.0);
                }
                // Every tag, the first row included, gets a 4dp top offset.
                outRect.top = DensityUtil.dp2px(parent.getContext(), 4.0);
            }
        });
        tagAdapter = new TagAdapter(R.layout.item_tag_detail_layout,tags);
        tagLayout.setAdapter(tagAdapter);
    }

    /**
     * The type argument is ignored; it only restarts the loading state and the detail request.
     */
    private void reloadData(int type) {
        showLoadingStateNoOffset(1, "", 0);
        meetPresenter.loadMeetDetail(jobId);
    }

    /**
     * Each text field is set only when its value is non-empty, so an empty value leaves the
     * layout's text in place; only shangjin and tagLayout are hidden instead.
     */
    private void bindDetail(NewMeetDetailBean detailBean) {
        meetDetail = detailBean;
        if (!StringUtils.isEmpty(detailBean.getMemo()))
            memo.setText(detailBean.getMemo());
        if (!StringUtils.isEmpty(detailBean.getTitle()))
            workName.setText(detailBean.getTitle());
        if (!StringUtils.isEmpty(detailBean.getSalarystr()))
            salaryType.setText(detailBean.getSalarystr());
        if (!StringUtils.isEmpty(detailBean.getLogo())) {
            ImageLoader.loadCompanyImage(getApplicationContext(), detailBean.getLogo(), companyLogo);
        } else {
            Glide.with(getApplicationContext())
                    .load(R.mipmap.icon_normal_companyimage)
                    .into(this.companyLogo);
        }
        if (!StringUtils.isEmpty(detailBean.getCompanyname()))
            companyName.setText(detailBean.getCompanyname());
        if (!StringUtils.isEmpty(detailBean.getContent()))
            comSize.setText(detailBean.getContent());
        if (!StringUtils.isEmpty(detailBean.getMeetingTime()))
            faceTime.setText(detailBean.getMeetingTime());
        if (!StringUtils.isEmpty(detailBean.getLocation()))
            faceAddr.setText(detailBean.getLocation());
        if (!StringUtils.isEmpty(detailBean.getMoneyreward())){
            shangjin.setText(detailBean.getMoneyreward());
        }else
            shangjin.setVisibility(View.GONE);
        // The same reward amount fills two labels, a full sentence here and a short "earn N yuan"
        // text in firendboardok2.
        if (!StringUtils.isEmpty(detailBean.getFirendboardok()))
            firendboardok.setText("推荐好友入职满月，奖励" + detailBean.getFirendboardok() + "元赏金");
        if (!StringUtils.isEmpty(detailBean.getFirendboardok()))
            firendboardok2.setText("获得" + detailBean.getFirendboardok() + "元赏金");
        // Tags come as one comma-separated string. "a,b" becomes two tags, while a value with no
        // comma is added whole. String.split drops trailing empty parts, so "a,b," also gives two
        // tags, but ",a" gives an empty first tag.
        if (!StringUtils.isEmpty(detailBean.getTags())) {
            tags.clear();
            if (detailBean.getTags().contains(",")) {
                String[] strings = detailBean.getTags().split(",");
                for (int i = 0; i < strings.length; i++) {
                    tags.add(strings[i]);
                }
            } else
                tags.add(detailBean.getTags());
            tagAdapter.notifyDataSetChanged();
        }else
            tagLayout.setVisibility(View.GONE);
        // The store list is replaced only when the bean has at least one branch; otherwise the
        // previous contents stay.
        if (detailBean.getBranchInfos() != null && detailBean.getBranchInfos().size() > 0) {
            branchInfos.clear();
            branchInfos.addAll(detailBean.getBranchInfos());
            storeAdapter.notifyDataSetChanged();
        }
        if (!StringUtils.isEmpty(detailBean.getIntheshop()))
            storeCount.setText(detailBean.getIntheshop());
        if (!StringUtils.isEmpty(detailBean.getSalaryinfo()))
            salaryDetail.setText(detailBean.getSalaryinfo());
        if (!StringUtils.isEmpty(detailBean.getRequirements()))
            jobDetail.setText(detailBean.getRequirements());
        if (!StringUtils.isEmpty(detailBean.getOther()))
            qita.setText(detailBean.getOther());
        if (detailBean.isState()){
            if (detailBean.isIsenroll()) {
                signUpMeetImage.setImageResource(R.mipmap.icon_face_meetdetail_gray);
                signUpMeet.setTextColor(ContextCompat.getColor(this, R.color.mainTextColor));
                signUpMeet.setText("已报名");
                delivery.setEnabled(false);
            }else {
                signUpMeetImage.setImageResource(R.mipmap.icon_face_meetdetail);
                signUpMeet.setTextColor(ContextCompat.getColor(this, R.color.mainTextColor2));
                signUpMeet.setText("我要面试");
                delivery.setEnabled(true);
            }
        }else {
            signUpMeetImage.setImageResource(R.mipmap.icon_face_meetdetail);
            signUpMeet.setTextColor(ContextCompat.getColor(this, R.color.mainTextColor));
            signUpMeet.setText("已过期");
            delivery.setEnabled(false);
        }
        }

    @Override
    public void showBanners(List<MontnCastModel> bannerList) {
        banners.addAll(bannerList);
        BannerAdapter adapter = new BannerAdapter(banners);
        verticalBanner.stop();
        verticalBanner.setAdapter(adapter);
        verticalBanner.start();
    }

    @Override
    public String getActivityTitle() {
        return "赏金职位";
    }

    public void attachContext(Context context) {

    }

    public void onPresenterReady() {

    }

    /**
     * Each presenter is created once and reused on later calls, and this view is attached to each
     * on every call.
     */
    public void bindPresenters() {
        if (meetPresenter == null)
            meetPresenter = new MeetPresenter();
        meetPresenter.attachView(this);
        if (sharePresenter == null)
            sharePresenter = new SharePresenter();
        sharePresenter.attachView(this);
        if (detailPresenter == null)
            detailPresenter = new DetailPresenterImpl();
        detailPresenter.attachView(this);
    }

    /**
     * The result text is not read; it only picks one of two loading states, depending on whether
     * the network is connected.
     */
    public void onSignUpResult(String result) {
        removeLoadingPreLayout();
        if (!NetworkUtils.isConnected(this))
            this.showLoadingStateNoOffset(3, "", 0);
        else
            this.showLoadingStateNoOffset(4, "", 0);
    }

    @Override
    public void onMeetDetailLoaded(NewMeetDetailBean detailBean) {
        removeLoadingPreLayout();
        this.bindDetail(detailBean);
    }

    public void onRefresh() {

    }

    /**
     * Cancels the requests of the meet and share presenters but detaches the detail presenter.
     */
    public void cancelPresenters() {
        meetPresenter.cancelRequests();
        sharePresenter.cancelRequests();
        detailPresenter.detachView();
    }

    @Override
    public void onRequestFailed(String message) {
        // Closes the loading dialog opened by a share choice or by the shareImage click.
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    @Override
    public void shareMiniProgram(ShareXcxModel model) {
        dismissLoadingDialog();
        UMMin umMin = new UMMin("http://recruit.example/index.html");
        umMin.setThumb(new UMImage(MeetDetailActivity.this, model.getImgurl()));
        umMin.setTitle(model.getTitle());
        umMin.setDescription(model.getDescription());
        umMin.setPath(model.getPath());
        umMin.setUserName("YOUR_MINI_PROGRAM_ID");
        new ShareAction(MeetDetailActivity.this).withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
    }

    @Override
    public void shareImageToCircle(String imageLink) {
        dismissLoadingDialog();
        UMImage image = new UMImage(MeetDetailActivity.this, imageLink);
        new ShareAction(MeetDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).share();
    }

    @Override
    public void shareWebPage(JobShareBean shareBean) {
        dismissLoadingDialog();
        UMImage image = new UMImage(MeetDetailActivity.this, shareBean.getLogo());
        UMWeb web = new UMWeb(shareBean.getUrl());
        web.setTitle(shareBean.getTitle());//标题
        if (StringUtils.isEmpty(shareBean.getWelfare())) {
            web.setDescription("工作地点:" + shareBean.getAddr());//描述
        } else {
            web.setDescription("工作地点:" + shareBean.getAddr() + "\n公司福利:" + shareBean.getWelfare());//描述
        }
        web.setThumb(image);
        new ShareAction(MeetDetailActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(shareListener).share();
    }

    @Override
    public void onLoadFailed(String errorMsg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(errorMsg);
    }

    public void showToast(String toastMsg) {
        ToastUtils.getInstance().show(toastMsg);
    }

    /**
     * Detaches all three presenters without cancelling their requests.
     */
    public void stopPresenters() {
        meetPresenter.detachView();
        sharePresenter.detachView();
        detailPresenter.detachView();
    }

    @Override
    public void onShareFailed(String failureMsg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(failureMsg);
    }

    @OnClick({R.id.delivery, R.id.share, R.id.phone,R.id.shareImage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delivery:
                // Every action except phone and shareImage first passes the base class click
                // check.
                if (isActivityClickAllowed()) {
                    Intent intentSignup = new Intent(MeetDetailActivity.this, NewSignUpActivity.class);
                    // When the detail has not loaded yet, the sign-up screen still opens, only
                    // without any extras.
                    if (meetDetail != null) {
                        intentSignup.putExtra("logo", meetDetail.getLogo());
                        intentSignup.putExtra("title", meetDetail.getJobtitle());
                        intentSignup.putExtra("companyName", meetDetail.getCompanyname());
                        intentSignup.putExtra("projevent", meetDetail.getProjeventid());
                        intentSignup.putExtra("projeventbr", meetDetail.getProjeventbr());
                        intentSignup.putExtra("projeventjob", meetDetail.getProjeventjob());
                    }
                    startActivity(intentSignup);
                }
                break;
            case R.id.share:
                if(isActivityClickAllowed()){
                    // The share dialog opens only for a loaded, active session whose friend
                    // show-up and friend on-board amounts are both non-empty. A missing amount
                    // returns silently, while an inactive session shows the "offline" toast.
                    if (meetDetail != null) {
                        if (this.meetDetail.isState()) {
                            if (StringUtils.isEmpty(meetDetail.getFirendshowup())) return;
                            if (StringUtils.isEmpty(meetDetail.getFirendboardok())) return;
                            // Both amounts are shown with a yuan suffix appended.
                            ShareDialogs.showShareMeetDialog(this, meetDetail.getFirendshowup() + "元", meetDetail.getFirendboardok() + "元", new ShareChoiceListener() {
                                @Override
                                public void onChoice(int choiceType) {
                                    // Each choice opens the loading dialog. The matching share
                                    // callback, onRequestFailed, onLoadFailed or onShareFailed
                                    // closes it.
                                    if (choiceType == 1) {
                                        showLoadingDialog();
                                        sharePresenter.requestShareXcx(1, meetDetail.getEventjobid(), 0);
                                    }

                                    if (choiceType == 2) {
                                        showLoadingDialog();
                                        // Choices 2 and 3 send the event job id as a string, and
                                        // choice 1 sends it as a number.
                                        sharePresenter.requestShareInfo(2, String.valueOf(meetDetail.getEventjobid()), 0,"720",0);
                                    }

                                    if (choiceType == 3) {
                                        showLoadingDialog();
                                        detailPresenter.getJobShareInfo(2, 0, String.valueOf(meetDetail.getEventjobid()));
                                    }
                                }
                            });
                        } else
                            ToastUtils.getInstance().show("该面试会已下线");
                    }
                }
                break;
            case R.id.phone:
                // The phone dialog appears only for a loaded, active session. Only the six APPID
                // values below show it, each with its own hint text; any other APPID shows
                // nothing.
                if (meetDetail == null) break;
                // the hint shown before calling names the app this build is
                if (meetDetail.isState()){
                    if (APPID.equals("3001")) {
                        DialogUtils.showJobDetailPhoneDialog(this, meetDetail.getMobile(), "请告诉对方是在示例应用一上看到的", new DialogCallback() {
                            @Override
                            public void onConfirm(String contentText) {
                                // Confirming reads the mobile number again through
                                // getMeetDetailOf, then goes through callPhoneOf,
                                // checkCallPermissionAndDial and dialNumber.
                                callPhoneOf(MeetDetailActivity.this, Intent.ACTION_CALL, getMeetDetailOf(MeetDetailActivity.this).getMobile());
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    }
                    if (APPID.equals("100001")){
                        DialogUtils.showJobDetailPhoneDialog(this, meetDetail.getMobile(), "请告诉对方是在示例应用二上看到的", new DialogCallback() {
                            @Override
                            public void onConfirm(String contentText) {
                                callPhoneOf(MeetDetailActivity.this, Intent.ACTION_CALL, getMeetDetailOf(MeetDetailActivity.this).getMobile());
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    }
                    if (APPID.equals("10001")) {
                        DialogUtils.showJobDetailPhoneDialog(this, meetDetail.getMobile(), "请告诉对方是在示例应用三上看到的", new DialogCallback() {
                            @Override
                            public void onConfirm(String contentText) {
                                callPhoneOf(MeetDetailActivity.this, Intent.ACTION_CALL, getMeetDetailOf(MeetDetailActivity.this).getMobile());
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    }
                    if (APPID.equals("5001")) {
                        DialogUtils.showJobDetailPhoneDialog(this, meetDetail.getMobile(), "请告诉对方是在示例应用四上看到的", new DialogCallback() {
                            @Override
                            public void onConfirm(String contentText) {
                                callPhoneOf(MeetDetailActivity.this, Intent.ACTION_CALL, getMeetDetailOf(MeetDetailActivity.this).getMobile());
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    }
                    if (APPID.equals("4001")) {
                        DialogUtils.showJobDetailPhoneDialog(this, meetDetail.getMobile(), "请告诉对方是在示例应用五上看到的", new DialogCallback() {
                            @Override
                            public void onConfirm(String contentText) {
                                callPhoneOf(MeetDetailActivity.this, Intent.ACTION_CALL, getMeetDetailOf(MeetDetailActivity.this).getMobile());
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    }
                    if (APPID.equals("3003")) {
                        DialogUtils.showJobDetailPhoneDialog(this, meetDetail.getMobile(), "请告诉对方是在示例应用六上看到的", new DialogCallback() {
                            @Override
                            public void onConfirm(String contentText) {
                                callPhoneOf(MeetDetailActivity.this, Intent.ACTION_CALL, getMeetDetailOf(MeetDetailActivity.this).getMobile());
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    }
                }else
                    ToastUtils.getInstance().show("该面试会已下线");
                break;
            case R.id.shareImage:
                // Sends the same request as share choice 2, but without the dialog and without the
                // amount checks; it needs only a loaded, active session.
                if (meetDetail == null) break;
                if (meetDetail.isState()) {
                    showLoadingDialog();
                    sharePresenter.requestShareInfo(2, String.valueOf(meetDetail.getEventjobid()), 0,"720",0);
                }else
                    ToastUtils.getInstance().show("该面试会已下线");
                break;
        }
    }


    /**
     * These static accessors read private fields from a given instance; the phone dialog callbacks
     * use getMeetDetailOf and callPhoneOf.
     */
    public static NewMeetDetailBean getMeetDetailOf(MeetDetailActivity activity) {
        return activity.meetDetail;
    }

    public static ShareContract2.SharePresenter getSharePresenterOf(MeetDetailActivity activity) {
        return activity.sharePresenter;
    }

    public static ApplyContract.ApplyPresenterContract getDetailPresenterOf(MeetDetailActivity activity) {
        return activity.detailPresenter;
    }

    public static void callPhoneOf(MeetDetailActivity activity, String action, String phoneNumber) {
        activity.checkCallPermissionAndDial(action, phoneNumber);
    }

    /**
     * Trims the number before dialing. For example, " 123 " becomes "tel:123". A null or
     * whitespace-only number shows a "phone number cannot be empty" toast instead.
     */
    private void dialNumber(String action, String phoneNumber) {
        if (phoneNumber != null) {
            if (phoneNumber.trim().length() > 0) {
                startActivity(new Intent(action, Uri.parse("tel:" + phoneNumber.trim())));
                return;
            }
        }
        Toast.makeText(this, "电话号码不能为空", Toast.LENGTH_LONG).show();
    }

    /**
     * Dials only when CALL_PHONE is already granted. If Android asks for a rationale, a toast
     * shows and the app's system settings page opens; otherwise the permission is requested with
     * code 123. Neither of the ungranted paths dials.
     */
    private void checkCallPermissionAndDial(String action, String phoneNumber) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CALL_PHONE)) {
                Toast.makeText(this, "请授权！", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            } else
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 123);
        } else {
            dialNumber(action, phoneNumber);
        }
    }

    /**
     * Passed to the WEIXIN mini-program and QQ web shares; every callback body is empty, so share
     * outcomes cause no change here.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

}
