package in.mc.recruit.main.customer.usercenter;

import com.bumptech.glide.request.RequestOptions;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dj.basemodule.base.BaseFragment;
import com.growingio.android.sdk.collection.GrowingIO;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

import de.hdodenhof.circleimageview.CircleImageView;

import in.mc.recruit.R;
import in.mc.recruit.h5.WebH5Activity;
import in.mc.recruit.main.business.renzheng.ComanyAuthenActivity;
import in.mc.recruit.main.business.renzheng.CompanyAuthenActivity;
import in.mc.recruit.main.customer.CustomerMainActivity;
import in.mc.recruit.main.customer.autodelivery.AutoDeliveryActivity;
import in.mc.recruit.main.customer.collectjob.MyCollectJobActivity;
import in.mc.recruit.main.customer.moneycard.MoneyCardActivity;
import in.mc.recruit.main.customer.mywallet.WalletActivity;
import in.mc.recruit.main.customer.posttype.PostTypeBean;
import in.mc.recruit.main.customer.qacommunity.myquestionanswer.MyQuestionAnswerActivity;
import in.mc.recruit.sign.UserDidModel;
import in.mc.recruit.splash.UserInfoModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.InfoPresenter;
import unnamed.FunsPresenter;
import unnamed.IntentHelper;
import unnamed.EventMessage;
import unnamed.DotPresenter;
import unnamed.UserInfoContract;
import unnamed.SignChoicePresenter;
import unnamed.DotContract;
import unnamed.UserInfoContract2;
import unnamed.ViewContracts;
import unnamed.DialogUtils;
import unnamed.DensityUtil;
import unnamed.StatusBarUtils;
import unnamed.ImageLoader;
import org.greenrobot.eventbus.EventBus;
import unnamed.StringUtils;
import unnamed.ActivityNavigator;
import unnamed.AppCache;
import unnamed.AuthPresenter;
import unnamed.ToastUtils;
import unnamed.AuthContract;
import org.greenrobot.eventbus.Subscribe;
import com.bumptech.glide.Glide;
import unnamed.UserManager;

/**
 * Personal center for the job-seeker side. It implements five view contracts, so this one fragment
 * receives the callbacks of all five presenters created in initPresenters.
 */
public class UserCenterFragment extends BaseFragment implements UserInfoContract2.FunsView,
        ViewContracts.CountMessageView,
        DotContract.DotView,
        UserInfoContract.View2,
        AuthContract.UserInfoView {
    public Unbinder unbinder;
    @BindView(R.id.mUserFace)
    public CircleImageView mUserFace;
    @BindView(R.id.mUserName)
    public TextView mUserName;
    @BindView(R.id.titleLayout)
    public RelativeLayout titleLayout;
    @BindView(R.id.suggestionOpen)
    public TextView suggestionOpen;
    @BindView(R.id.phoneNumber)
    public TextView phoneNumber;


    @BindView(R.id.coin)
    public TextView coin;
    @BindView(R.id.coinLayout)
    public RelativeLayout coinLayout;
    @BindView(R.id.seeMeDot)
    public TextView seeMeDot;
    @BindView(R.id.balance)
    public TextView balance;
    @BindView(R.id.balanceLayout)
    public RelativeLayout balanceLayout;
    @BindView(R.id.myMeetDot)
    public TextView myMeetDot;
    @BindView(R.id.dot1)
    public ImageView dot1;
    @BindView(R.id.dot4)
    public ImageView dot4;
    @BindView(R.id.ivTag3)
    public CircleImageView ivTag3;
    @BindView(R.id.mAutoDelivery)
    public RelativeLayout mAutoDelivery;
    @BindView(R.id.moneyCard)
    public RelativeLayout moneyCard;
    @BindView(R.id.mSuggestion)
    public RelativeLayout mSuggestion;
    @BindView(R.id.mResume)
    public RelativeLayout mResume;
    @BindView(R.id.mInvitation)
    public RelativeLayout mInvitation;
    @BindView(R.id.mLayoutMyMeet)
    public RelativeLayout mLayoutMyMeet;
    @BindView(R.id.mSetting)
    public RelativeLayout mSetting;
    @BindView(R.id.mCollectJob)
    public RelativeLayout mCollectJob;
    @BindView(R.id.coincontent)
    public TextView coincontent;
    @BindView(R.id.balancecontent)
    public TextView balancecontent;


        private UserInfoContract2.UserPresenter userInfoPresenter;
        private ViewContracts.IntResultView typePresenter;
        private DotContract.Presenter dotPresenter;
        private UserInfoContract.Presenter infoPresenter;
        private Dialog loadingDialog;
        private ArrayList<PostTypeBean> postTypes = new ArrayList<>();
    @BindView(R.id.mHopeJob)
    public RelativeLayout mHopeJob;
    private AuthContract.Presenter authPresenter;
    @BindView(R.id.mQuestionAnswer)
    public RelativeLayout mQuestionAnswer;

    /**
     * 初始化P
     */
    public void initPresenters() {
        // Each presenter is created only once and then reattached on every call, so calling this
        // again after detachPresenters reuses the same instances.
        if (userInfoPresenter == null) {
            userInfoPresenter = new FunsPresenter();
        }
        userInfoPresenter.attachView(this);
        if(typePresenter == null) {
            typePresenter = new SignChoicePresenter();
        }
        typePresenter.attachView(this);
        if(dotPresenter == null) {
            dotPresenter = new DotPresenter();
        }
        dotPresenter.attachView(this);

        if(infoPresenter == null) {
            infoPresenter = new InfoPresenter();
        }
        infoPresenter.attachView(this);
        if (authPresenter == null) {
            authPresenter = new AuthPresenter();
        }
        authPresenter.attachView(this);
    }

    private String appId;
    @Override
    /**
     * 显示金币和余额
     */
    public void showUserInfo(Nmcmyinfo info) {
        coin.setText(info.getCoin()+"金币");
        coincontent.setText(info.getCoincontent());
        balance.setText(info.getBalance()+"元");
        balancecontent.setText(info.getBalancecontent());
    }

    @Override
    public void onUserInfoFailed(String errorInfo) {

    }

    @Override
    public void showLoadError(String errorInfo) {
        ToastUtils.getInstance().show(errorInfo);
    }

    /**
     * 处理身份切换请求的结果，类型为1时切换到企业端
     *
     * @param msgCount 请求类型
     */
    @Override
    public void showCount(int msgCount) {
        // The loading dialog is created in refreshUserView, so this callback relies on
        // onCreateView having run first.
        loadingDialog.dismiss();
        // Only a result of 1 switches to the business side. Any other value just closes the
        // loading dialog.
        if (msgCount == 1
                ){
            authPresenter.loadUserDid();
            // A value of 0 sends the user to complete company info first. The host activity is not
            // finished on this path, so Back returns here.
            if (AppCache.userInfo.getIsperfectbuser() == 0){
                ActivityNavigator.openCompanyInfoRegister(getActivity());
            }else {
                if (AppCache.userInfo.isPaidedition()){
                    // Verify status 1 opens the business main screen, 0 opens
                    // ComanyAuthenActivity, and any other value opens CompanyAuthenActivity. Each
                    // path finishes the host activity.
                    if (AppCache.userInfo.getVerifystatus() == 1){
                        ActivityNavigator.openBusinessMain(getActivity());
                        getActivity().finish();
                    }else if (AppCache.userInfo.getVerifystatus() == 0){
                        startActivity(new Intent(getContext(),ComanyAuthenActivity.class));
                        getActivity().finish();
                    }else {
                        startActivity(new Intent(getContext(),CompanyAuthenActivity.class));
                        getActivity().finish();
                    }
                }else {
                    // Navigation to the business side waits for the IM logout callback when an IM
                    // user is logged in. It goes straight there only when no IM login exists.
                    AppCache.cachedInfo = null;
                    if (TIMManager.getInstance().getLoginUser() != null) {
                        TIMManager.getInstance().logout(new TIMCallBack() {
                            @Override
                            public void onSuccess() {
                                ActivityNavigator.openBusinessMain(getActivity());
                                getActivity().finish();
                            }

                            @Override
                            public void onError(int code, String desc) {
                                ToastUtils.getInstance().show(desc);
                            }
                        });
                    }else {
                        ActivityNavigator.openBusinessMain(getActivity());
                        getActivity().finish();
                    }

                }
            }


        }
    }

    public void destroyPresenters() {
        userInfoPresenter.detachView();
        typePresenter.detachView();
        dotPresenter.detachView();
        infoPresenter.detachView();
        authPresenter.detachView();
    }

    public void detachPresenters() {
        userInfoPresenter.detachView();
        typePresenter.detachView();
        dotPresenter.detachView();
        infoPresenter.detachView();
        authPresenter.detachView();
    }
    /**
     * 显示异常提示信息
     *
     * @param errorInfo
     */
    @Override
    public void showMessage(String errorInfo) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(errorInfo);
    }

    /**
     * 刷新用户界面
     */
    private void refreshUserView() {
        infoPresenter.loadUserInfo();
        if (AppCache.userInfo != null) {
            if (!StringUtils.isEmpty(AppCache.userInfo.getAvatar())) {
                // The suffix is an image-processing query asking for a 90x90 fill crop.
                // showUserInfo loads the bare avatar URL without it.
                ImageLoader.loadHeadImage(getContext().getApplicationContext(), AppCache.userInfo.getAvatar() + "?x-oss-process=image/resize,m_fill,h_90,w_90", mUserFace);
            } else {
                Glide.with(getActivity().getApplicationContext())
                        .load(R.mipmap.icon_normal_headimage)
                        .apply(RequestOptions.circleCropTransform())
                        .into(mUserFace);
            }
            mUserName.setText(AppCache.userInfo.getNickname());
            // An empty service number hides the phone view. Nothing in this class makes it visible
            // again.
            if (!StringUtils.isEmpty(AppCache.userInfo.getServicetelpnum()))
                phoneNumber.setText(AppCache.userInfo.getServicetelpnum());
            else {
                phoneNumber.setVisibility(View.GONE);
            }
            // Automatic delivery type 1 hides the suggestionOpen hint and any other value shows
            // it. showUserInfo applies the same rule, so change both together.
            if (AppCache.userInfo.getAutomaticdeliverytype() == 1){
                suggestionOpen.setVisibility(View.GONE);
            }else {
                suggestionOpen.setVisibility(View.VISIBLE);
            }

        }
        loadingDialog = DialogUtils.createLoadingDialog(getContext());
        // Fixes the header at 187dp high and pushes it down by the status bar height, so it starts
        // below the status bar.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getActivity(), 187));
        layoutParams.setMargins(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        titleLayout.setLayoutParams(layoutParams);
    }


    public void showEmpty() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    /**
     * 显示用户头像和昵称
     */
    @Override
    public void onUserInfoLoaded(UserInfoModel userModel) {
        // Replaces the shared AppCache.userInfo, so other readers of AppCache see this model from
        // now on. The service phone number is not re-applied here.
        AppCache.userInfo = userModel;
        if (!StringUtils.isEmpty(userModel.getAvatar())) {
            ImageLoader.loadHeadImage(getContext().getApplicationContext(), userModel.getAvatar(), mUserFace);
        } else {
            Glide.with(getActivity().getApplicationContext())
                    .load(R.mipmap.icon_normal_headimage)
                    .apply(RequestOptions.circleCropTransform())
                    .into(mUserFace);
        }
        postTypes.clear();
        mUserName.setText(userModel.getNickname());
        if (userModel.getAutomaticdeliverytype() == 1){
            suggestionOpen.setVisibility(View.GONE);
        }else {
            suggestionOpen.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏所有未读提示
     */
    @Override
    public void clearDots() {
        dot1.setVisibility(View.GONE);
        seeMeDot.setVisibility(View.GONE);
        myMeetDot.setVisibility(View.GONE);
        dot4.setVisibility(View.GONE);
    }

    /**
     * 将用户标识和类型上报给GrowingIO
     *
     * @param companyDotModel
     */
    @Override
    public void onUserDidLoaded(UserDidModel companyDotModel) {
        // Both userkey and usertype must be non-empty. Otherwise nothing is sent to GrowingIO.
        if (!StringUtils.isEmpty(companyDotModel.getUserkey()) && !StringUtils.isEmpty(companyDotModel.getUsertype())) {
            GrowingIO.getInstance().setUserId(companyDotModel.getUserkey());
            GrowingIO.getInstance().setPeopleVariable("usertype", companyDotModel.getUsertype());
        }
    }

    /**
     * 获得求职者未读消息数量
     *
     * @param userDotModel
     */
    @Override
    public void showDots(DotModel userDotModel) {
        // The delivery dot is only a flag, so any positive count shows it without a number.
        if (userDotModel.getDeliverystatus() > 0) {
            dot1.setVisibility(View.VISIBLE);
        } else {
            dot1.setVisibility(View.GONE);
        }
        if (userDotModel.getCompanyviewusercount() > 0) {
            seeMeDot.setVisibility(View.VISIBLE);
            // The "seen me" badge is capped for display. For example, a count of 150 shows "99".
            // The interview badge below has no cap.
            if (userDotModel.getCompanyviewusercount() > 99) {
                seeMeDot.setText("99");
            } else {
                seeMeDot.setText(String.valueOf(userDotModel.getCompanyviewusercount()));
            }
        } else {
            seeMeDot.setVisibility(View.GONE);
        }
        if (userDotModel.getMyinterviewcount() > 0) {
            myMeetDot.setVisibility(View.VISIBLE);
            myMeetDot.setText(String.valueOf(userDotModel.getMyinterviewcount()));
        } else {
            myMeetDot.setVisibility(View.GONE);
        }
        // dot4 is always hidden here, whatever the model holds. It is otherwise only hidden again
        // on the invitation click.
        dot4.setVisibility(View.GONE);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so event delivery follows the fragment's
        // lifetime, not its view's.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_usercenter_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        appId = getResources().getString(R.string.APPID);
        initPresenters();
        refreshUserView();
        return view;
    }



    /**
     * 处理个人中心各入口的点击
     *
     * @param view
     */
    @OnClick({R.id.mUserFace, R.id.mResume, R.id.mSuggestion, R.id.mSetting, R.id.mInvitation, R.id.mLayoutMyMeet,
            R.id.mAutoDelivery,R.id.moneyCard,R.id.coinLayout,R.id.balanceLayout,R.id.mQuestionAnswer,R.id.phoneNumber,R.id.mCollectJob,
    R.id.mHopeJob})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mHopeJob:
                if (isFragmentClickAllowed()) {
                    ActivityNavigator.openCareerObjective(getActivity());
                }
                break;
            case R.id.mUserFace:
                if (isFragmentClickAllowed()) {
                    ActivityNavigator.openPersonalInformation(getActivity());
                }
                break;
            case R.id.mResume:
                if (isFragmentClickAllowed()) {
                    ActivityNavigator.openPersonalResume(getActivity());
                }
                break;
            case R.id.mSuggestion:
                if (isFragmentClickAllowed()) {
                    Intent intent = new Intent(getActivity(), WebH5Activity.class);
                    intent.putExtra("title", "意见反馈");
                    intent.putExtra("url", "https://feedback-form.example/survey");
                    startActivity(intent);
                }
                break;
            case R.id.mSetting:
                if (isFragmentClickAllowed()) {
                    ActivityNavigator.openSetting(getActivity());
                }
                break;
            case R.id.mInvitation:
                if (isFragmentClickAllowed()) {
                    // The badge is hidden locally before navigating. The next onResume calls
                    // loadDots, which resets it from the server counts.
                    dot4.setVisibility(View.GONE);
                    ActivityNavigator.openMyInvitation(getActivity());
                }
                break;
            case R.id.mLayoutMyMeet:
                if (isFragmentClickAllowed()) {
                    // Hidden locally, and restored or kept hidden by showDots after the next
                    // loadDots in onResume.
                    myMeetDot.setVisibility(View.GONE);
                    ActivityNavigator.openMyMeet(getActivity());
                }
                break;
            case R.id.mAutoDelivery:
                if (isFragmentClickAllowed()) {
                    startActivity(new Intent(getActivity(), AutoDeliveryActivity.class));
                }
                break;
            case R.id.moneyCard:
                if (isFragmentClickAllowed()){
                    startActivity(new Intent(getActivity(), MoneyCardActivity.class));
                }
                break;
            case R.id.coinLayout:
                if(isFragmentClickAllowed()){
                    // Acts only when hosted by CustomerMainActivity. It switches to tab index 1
                    // and broadcasts "jump_tab_2" for subscribers of that tab.
                    if (getActivity() instanceof CustomerMainActivity) {
                        ((CustomerMainActivity)getActivity()).jumpToTab(1);
                        EventBus.getDefault().post(new EventMessage("jump_tab_2"));
                    }
                }
                break;
            case R.id.balanceLayout:
                if (isFragmentClickAllowed()){
                    startActivity(new Intent(getActivity(), WalletActivity.class));
                }
                break;
            case R.id.mQuestionAnswer:
                if (isFragmentClickAllowed()) {
                    startActivity(new Intent(getActivity(),MyQuestionAnswerActivity.class));
                }
                break;
            case R.id.phoneNumber:
                if (isFragmentClickAllowed()) {
                    // ACTION_CALL dials immediately without showing the dialer, which requires the
                    // CALL_PHONE permission. It reads the number from AppCache.userInfo.
                    IntentHelper.callPhone(getActivity(), "android.intent.action.CALL", AppCache.userInfo.getServicetelpnum());
                }
                break;
            case R.id.mCollectJob:
                if (isFragmentClickAllowed()) {
                    startActivity(new Intent(getActivity(), MyCollectJobActivity.class));
                }
            default:
                break;
        }
    }

    /**
     * 切换到企业端
     */
    @OnClick(R.id.mBtnToB)
    public void onBtnToBClick() {
        // The dialog is shown before the request and is closed in showCount or showMessage,
        // whichever the presenter calls back.
        if (isFragmentClickAllowed()) {
            loadingDialog.show();
            typePresenter.changeType(1);
        }
    }

    /**
     * 点击投递记录
     */
    @OnClick(R.id.mLayoutDeliveryRecords)
    public void onLayoutDeliveryRecordClick() {
        if (isFragmentClickAllowed()) {
            // Hidden locally until the next loadDots in onResume refreshes it.
            dot1.setVisibility(View.GONE);
            ActivityNavigator.openDeliveryRecord(getActivity());
        }
    }

    /**
     * 点击谁看过我
     */
    @OnClick(R.id.mLayoutSeeMe)
    public void onLayoutSeeMeClick() {
        if (isFragmentClickAllowed()) {
            // Hidden locally until the next loadDots in onResume refreshes it.
            seeMeDot.setVisibility(View.GONE);
            ActivityNavigator.openSeeMe(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the page returns to the foreground. It reloads the badges and sends
        // request type 2, which showCount ignores apart from closing the dialog.
        dotPresenter.loadDots();
        typePresenter.changeType(2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        final String key = eventMessage.getMessage();
        // Profile edits and "auto_od" refresh through userInfoPresenter with the current token.
        // Sign-in, job detail, cash-out and WeChat pay events reload through infoPresenter.
        if ("modifyUserInfoSuccess".equals(key)) {
            userInfoPresenter.getUserInfo(UserManager.getInstance().getToken());
        }else if ("dailysign_success".equals(key)){
            infoPresenter.loadUserInfo();
        }else if ("jobdetail_success".equals(key)){
            infoPresenter.loadUserInfo();
        }else if ("getcashsuccess".equals(key)){
            infoPresenter.loadUserInfo();
        }else if ("weChatPaySuccess".equals(key)){
            infoPresenter.loadUserInfo();
        }else if ("auto_od".equals(key)){
            userInfoPresenter.getUserInfo(UserManager.getInstance().getToken());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        detachPresenters();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // Unregisters from the event bus before detaching, so no event can reach a detached
        // presenter. Views are detached before the presenters are destroyed. A dialog still
        // showing is dismissed so its window does not outlive the activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        detachPresenters();
        destroyPresenters();
        if (loadingDialog!=null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }
}
