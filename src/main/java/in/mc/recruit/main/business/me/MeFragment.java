/*
 * Renders the business user's profile page from the shared AppCache.userInfo and routes taps on it
 * to other screens. onCreateView binds the layout, registers on EventBus, reads the saved token,
 * fills the views and attaches four presenters; onResume refreshes the views and requests account
 * figures, which showAccountInfo displays. A JobWanted tap shows the loading dialog and calls
 * changeType(2); when showCount arrives it either opens customer registration or fetches user
 * info. onUserInfoLoaded then caches the result and opens the customer main screen, ending any
 * TIMManager login first. The dialog, token and presenters are fields shared by these callbacks.
 */
package in.mc.recruit.main.business.me;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dj.basemodule.base.BaseFragment;
import com.dj.basemodule.view.HasRoundImageView;
import com.growingio.android.sdk.collection.GrowingIO;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

import in.mc.recruit.R;
import in.mc.recruit.h5.WebH5Activity;
import in.mc.recruit.main.business.anthentication.EnterpriseAnthenticationActivity;
import in.mc.recruit.main.business.collectresume.CollectResumeActivity;
import in.mc.recruit.main.business.companyinfo.CompanyInfoActivity;
import in.mc.recruit.main.business.jobpoint.MyJobPointActivity;
import in.mc.recruit.main.business.mustread.AuthenticationMustReadActivity;
import in.mc.recruit.main.business.mysetmeal.MyResumePointActivity;
import in.mc.recruit.main.business.setting.BusinessSettingActivity;
import in.mc.recruit.sign.UserDidModel;
import in.mc.recruit.splash.UserInfoModel;

import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AccountInfoContract;
import unnamed.AccountInfoPresenter;
import unnamed.ActivityNavigator;
import unnamed.AppCache;
import unnamed.AuthContract;
import unnamed.AuthPresenter;
import unnamed.DialogUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FunsPresenter;
import unnamed.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.IntentHelper;
import unnamed.PrefsUtil;
import unnamed.SignChoicePresenter;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UserInfoContract2;
import unnamed.ViewContracts;

/**
 * Implements four view contracts so that each of the four presenters attached in initPresenters
 * has a callback target on this fragment.
 */
public class MeFragment extends BaseFragment implements ViewContracts.CountMessageView, UserInfoContract2.FunsView, AccountInfoContract.View2, AuthContract.UserInfoView {


    @BindView(R.id.JobWanted)
    public TextView JobWanted;
    @BindView(R.id.mAuthentication)
    public RelativeLayout mAuthentication;
    @BindView(R.id.mCompanyInfo)
    public RelativeLayout mCompanyInfo;
    @BindView(R.id.companyImage)
    public RelativeLayout companyImage;
    @BindView(R.id.mSuggestion)
    public RelativeLayout mSuggestion;
    @BindView(R.id.mSetting)
    public RelativeLayout mSetting;
    @BindView(R.id.mUserName)
    public TextView mUserName;
    @BindView(R.id.simpleName)
    public TextView simpleName;
    @BindView(R.id.verifystatus)
    public TextView verifystatus;
    @BindView(R.id.headImage)
    public HasRoundImageView headImage;
    @BindView(R.id.headLayout)
    public RelativeLayout headLayout;
    @BindView(R.id.invoice)
    public RelativeLayout invoice;
    @BindView(R.id.companyInfoState)
    public TextView companyInfoState;
    @BindView(R.id.companyPhotoState)
    public TextView companyPhotoState;

    /**
     * Shown only by the JobWanted tap; dismissed by showMessage, onUserInfoLoaded, the
     * getIsperfectcuser() == 0 branch of showCount, and onDestroy.
     */
    private Dialog loadingDialog;
    /**
     * Used only for changeType(2) from the JobWanted tap, apart from attach and detach.
     */
    private ViewContracts.IntResultView typePresenter;
    private UserInfoContract2.UserPresenter userInfoPresenter;

    @BindView(R.id.resumePointLayout)
    public RelativeLayout resumePointLayout;
    @BindView(R.id.jobPointLayout)
    public RelativeLayout jobPointLayout;
    @BindView(R.id.resumePointCount)
    public TextView resumePointCount;
    @BindView(R.id.jobPointCount)
    public TextView jobPointCount;
    @BindView(R.id.flexibleLayout)
    public RelativeLayout flexibleLayout;
    @BindView(R.id.mCollectResume)
    public RelativeLayout mCollectResume;
    @BindView(R.id.phoneNumber)
    public TextView phoneNumber;//客服电话


    /**
     * Read from preferences once per onCreateView and passed to getUserInfo in showCount; a token
     * saved later is not seen until the view is created again.
     */
    private String token;
    /**
     * Snapshot of the isfirstinRenZheng preference, taken on each updateUserInfoViews call and
     * defaulting to true when unset; the mAuthentication tap reads this copy, not the preference
     * itself.
     */
    private boolean isFirstAuth;
    private AccountInfoContract.Presenter accountInfoPresenter;  //账户信息
    /**
     * Asked for the user-did data in showCount; onUserDidLoaded is the matching callback on this
     * fragment.
     */
    private AuthContract.Presenter userDidPresenter;


    /**
     * Redraws the header, status badge, hints, logo and service number from AppCache.userInfo.
     * When that is null, only the preference snapshot and the dialog are refreshed and every view
     * keeps its previous content. Called from onCreateView, onResume and the get_userInfo_success
     * event.
     */
    private void updateUserInfoViews() {
        isFirstAuth = PrefsUtil.getBoolean(Objects.requireNonNull(getActivity()).getApplication(), "isfirstinRenZheng", true);
        // The dialog is made once and reused on later refreshes, so show and dismiss act on the
        // same instance.
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createLoadingDialog(getContext());
        }
        if (AppCache.userInfo != null) {
            mUserName.setText(AppCache.userInfo.getNickname());
            simpleName.setText(AppCache.userInfo.getCompanyname());
            // Status 1 clears the text and keeps whatever text color was set before; 9 and 3 show
            // the server-supplied status text in green or red; 0 shows a fixed prompt on a
            // different background. Any other value leaves the badge as it was.
            if (AppCache.userInfo.getVerifystatus() == 1) {
                verifystatus.setText("");
                verifystatus.setBackgroundResource(R.drawable.b_me_state_normal_shape);
            } else if (AppCache.userInfo.getVerifystatus() == 9) {
                verifystatus.setBackgroundResource(R.drawable.b_me_state_normal_shape);
                verifystatus.setText(AppCache.userInfo.getVerifystatusstr());
                verifystatus.setTextColor(ContextCompat.getColor(getContext(), R.color.mainGreenColor));
            } else if (AppCache.userInfo.getVerifystatus() == 3) {
                verifystatus.setBackgroundResource(R.drawable.b_me_state_normal_shape);
                verifystatus.setText(AppCache.userInfo.getVerifystatusstr());
                verifystatus.setTextColor(ContextCompat.getColor(getContext(), R.color.mainRedColor2));
            } else if (AppCache.userInfo.getVerifystatus() == 0) {
                verifystatus.setBackgroundResource(R.drawable.b_me_state_shape);
                verifystatus.setText("完成认证，让应聘者更放心");
                verifystatus.setTextColor(ContextCompat.getColor(getContext(), R.color.mainRedColor2));
            }

            // An empty intro shows the companyInfoState hint and a non-empty one hides it; the
            // photo hint below follows isImgbool() the same way.
            if (!StringUtils.isEmpty(AppCache.userInfo.getShortintro())) {
                companyInfoState.setVisibility(View.GONE);
            } else {
                companyInfoState.setVisibility(View.VISIBLE);
            }

            if (AppCache.userInfo.isImgbool()) {
                companyPhotoState.setVisibility(View.GONE);
            } else {
                companyPhotoState.setVisibility(View.VISIBLE);
            }

            //头像
            if (!StringUtils.isEmpty(AppCache.userInfo.getLogo())) {
                ImageLoader.loadWhiteImage(getContext().getApplicationContext(), AppCache.userInfo.getLogo(), headImage);
            } else {
                // With no logo, a bundled placeholder is center-cropped into the same view;
                // Glide.with on the application context ties the request to the application rather
                // than to this fragment.
                Glide.with(getContext().getApplicationContext()).load(R.mipmap.icon_normal_companyimage).apply(RequestOptions.centerCropTransform())
                        .into(headImage);
            }

            if (!StringUtils.isEmpty(AppCache.userInfo.getServicetelpnum())) {
                phoneNumber.setText(AppCache.userInfo.getServicetelpnum());
            } else {
                phoneNumber.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Creates each presenter on the first call and reuses it afterwards, then attaches this
     * fragment. Every onCreateView calls it, so a recreated view reattaches the same instances.
     */
    public void initPresenters() {
        if (typePresenter == null) {
            typePresenter = new SignChoicePresenter();
        }
        typePresenter.attachView(this);

        if (userInfoPresenter == null) {
            userInfoPresenter = new FunsPresenter();
        }
        userInfoPresenter.attachView(this);

        if (accountInfoPresenter == null) {
            accountInfoPresenter = new AccountInfoPresenter();
        }
        accountInfoPresenter.attachView(this);

        if (userDidPresenter == null) {
            userDidPresenter = new AuthPresenter();
        }
        userDidPresenter.attachView(this);
    }

    /**
     * Receives the figures requested by loadAccountInfo, which onResume and the get_b_accountinfo
     * event call.
     */
    @Override
    public void showAccountInfo(BAccountInfoModel bAccountInfoModel) {
        //展示商家各项数据
        resumePointCount.setText(String.valueOf(bAccountInfoModel.getCvpoint()));
        // String.valueOf is needed because TextView.setText(int) treats an int as a string
        // resource id; a jobpoint of 5 passed directly would look up resource 5 instead of showing
        // "5".
        jobPointCount.setText(String.valueOf(bAccountInfoModel.getJobpoint()));
    }

    /**
     * Detaches all four presenters from this fragment; onDestroy calls it before stopPresenters.
     */
    public void destroyPresenters() {
        typePresenter.detachView();
        userInfoPresenter.detachView();
        accountInfoPresenter.detachView();
        userDidPresenter.detachView();
    }

    /**
     * Starts the user-did request first, then branches on getIsperfectcuser(). A value of 0 closes
     * the dialog and opens customer registration; any other value keeps the dialog up and fetches
     * user info with the saved token. The int argument is not read.
     */
    @Override
    public void showCount(int i) {
        userDidPresenter.loadUserDid();
        if (AppCache.userInfo.getIsperfectcuser() == 0) {
            loadingDialog.dismiss();
            ActivityNavigator.openCustomerRegisterInfo(getActivity());
        } else {
            userInfoPresenter.getUserInfo(token);
        }
    }

    /**
     * Makes the same four detachView calls as destroyPresenters.
     */
    public void stopPresenters() {
        typePresenter.detachView();
        userInfoPresenter.detachView();
        accountInfoPresenter.detachView();
        userDidPresenter.detachView();
    }

    /**
     * Also reached through onUserInfoFailed, so a failed user-info fetch closes the dialog before
     * the toast appears.
     */
    @Override
    public void showMessage(String s) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(s);
    }

    @Override
    public void onUserInfoLoaded(UserInfoModel userInfoModel) {
        loadingDialog.dismiss();
        AppCache.userInfo = userInfoModel;
        if (userInfoModel.isUserdynamicunread()) {
            EventBus.getDefault().post(new EventMessage("read_success"));
        }
        // With no TIMManager login user, the customer main screen opens at once; otherwise it
        // opens only from the logout's onSuccess, so the switch waits for the session to end.
        if (TIMManager.getInstance().getLoginUser() == null) {
            ActivityNavigator.openCustomerMain(getActivity());
            Objects.requireNonNull(getActivity()).finish();
        } else {
            TIMManager.getInstance().logout(new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                }

                @Override
                public void onSuccess() {
                    ActivityNavigator.openCustomerMain(getActivity());
                    Objects.requireNonNull(getActivity()).finish();
                }
            });
        }
    }

    /**
     * Both the key and the type must be non-empty; if either is missing, GrowingIO's user id and
     * usertype variable are left unchanged.
     */
    @Override
    public void onUserDidLoaded(UserDidModel userDidModel) {
        if (!StringUtils.isEmpty(userDidModel.getUserkey()) && !StringUtils.isEmpty(userDidModel.getUsertype())) {
            GrowingIO.getInstance().setUserId(userDidModel.getUserkey());
            GrowingIO.getInstance().setPeopleVariable("usertype", userDidModel.getUsertype());
        }
    }

    /**
     * Only toasts; unlike showMessage, it leaves the loading dialog as it is.
     */
    @Override
    public void showError(String s) {
        ToastUtils.getInstance().show(s);
    }

    public void onLoadStart() {

    }

    public void onLoadFinish() {

    }

    @Override
    public void onUserInfoFailed(String s) {
        showMessage(s);
    }

    public void onEmpty() {

    }


    /**
     * 事件
     */
    @OnClick({R.id.JobWanted, R.id.companyImage, R.id.mAuthentication, R.id.mCompanyInfo,
            R.id.mSuggestion, R.id.mSetting, R.id.headLayout, R.id.invoice, R.id.resumePointLayout, R.id.jobPointLayout,
            R.id.flexibleLayout, R.id.mCollectResume, R.id.phoneNumber})
    public void onClick(View view) {
        // A fresh Intent per tap. Each case acts only when isFragmentClickAllowed() returns true;
        // a false result makes the tap do nothing.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.JobWanted:
                if (isFragmentClickAllowed()) {
                    // The dialog stays up until showMessage, onUserInfoLoaded or the registration
                    // branch of showCount dismisses it.
                    loadingDialog.show();
                    typePresenter.changeType(2);
                }
                break;
            case R.id.mAuthentication:
                if (isFragmentClickAllowed()) {
                    //企业认证页面
                    if (isFirstAuth) {
                        if (AppCache.userInfo.getVerifystatus() == 1) {
                            intent.setClass(Objects.requireNonNull(getActivity()), EnterpriseAnthenticationActivity.class);
                            startActivity(intent);
                        } else {
                            intent.setClass(Objects.requireNonNull(getActivity()), AuthenticationMustReadActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        intent.setClass(Objects.requireNonNull(getActivity()), EnterpriseAnthenticationActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.mCompanyInfo:
                if (isFragmentClickAllowed()) {
                    //公司基本信息
                    intent.setClass(Objects.requireNonNull(getActivity()), CompanyInfoActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.companyImage:
                if (isFragmentClickAllowed()) {
                    ActivityNavigator.openCompanyImage(getActivity());
                }
                break;
            case R.id.mSuggestion:
                if (isFragmentClickAllowed()) {
                    //反馈
                    intent.setClass(Objects.requireNonNull(getActivity()), WebH5Activity.class);
                    // WebH5Activity takes its page from the title and url extras; the invoice and
                    // flexible-work cases below use the same two keys.
                    intent.putExtra("title", "意见反馈");
                    intent.putExtra("url", "https://demo6.mikecrm.com/7RfWKh7");
                    startActivity(intent);
                }
                break;
            case R.id.mSetting:
                if (isFragmentClickAllowed()) {
                    //设置
                    intent.setClass(Objects.requireNonNull(getActivity()), BusinessSettingActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.headLayout:
                if (isFragmentClickAllowed()) {
                    ActivityNavigator.openBusinessPersonalInformation(getActivity());
                }
                break;
            case R.id.invoice:
                if (isFragmentClickAllowed()) {
                    intent.setClass(Objects.requireNonNull(getActivity()), WebH5Activity.class);
                    intent.putExtra("title", "开具发票");
                    intent.putExtra("url", "https://demo6.mikecrm.com/m2AKDTo");
                    startActivity(intent);
                }
                break;
            case R.id.resumePointLayout:
                if (isFragmentClickAllowed()) {
                    intent.setClass(Objects.requireNonNull(getActivity()), MyResumePointActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.jobPointLayout:
                if (isFragmentClickAllowed()) {
                    intent.setClass(Objects.requireNonNull(getActivity()), MyJobPointActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.flexibleLayout:
                if (isFragmentClickAllowed()) {
                    //跳转到灵活用工的webH5
                    intent.setClass(Objects.requireNonNull(getActivity()), WebH5Activity.class);
                    intent.putExtra("title", "灵活用工");
                    intent.putExtra("url", "https://api.demo.example/newdemo/#/flexibleemployment");
                    startActivity(intent);
                }
                break;
            case R.id.phoneNumber:
                //点击拨打电话
                if (isFragmentClickAllowed()) {
                    // Intent.ACTION_CALL is passed as the action, which on Android places the call
                    // directly and needs the CALL_PHONE permission. The number is read from
                    // AppCache.userInfo at tap time.
                    IntentHelper.callPhone(Objects.requireNonNull(getActivity()), Intent.ACTION_CALL, AppCache.userInfo.getServicetelpnum());
                }
                break;
            case R.id.mCollectResume:
                if (isFragmentClickAllowed()) {
                    intent.setClass(Objects.requireNonNull(getActivity()), CollectResumeActivity.class);
                    startActivity(intent);
                }
                break;
            default:

                break;
        }
    }

    /**
     * Holds the binding made in onCreateView so that onDestroyView can null the view fields and
     * remove their click listeners.
     */
    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Subscribes onEvent; the matching unregister is in onDestroyView.
        EventBus.getDefault().register(this);
        token = PrefsUtil.getString(getContext(), "token");
        updateUserInfoViews();
        // Presenters attach here, before onResume, so the loadAccountInfo call in onResume finds
        // accountInfoPresenter already created.
        initPresenters();
        return view;
    }

    /**
     * Tears down the presenters, and closes a dialog that is still
     * open.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyPresenters();
        stopPresenters();
        // Dismissing a dialog that is still showing keeps its window from outliving the fragment.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the register in onCreateView, so a recreated view can
        // register again without EventBus rejecting a duplicate registration.
        EventBus.getDefault().unregister(this);
        // The bound view fields stay null from here until the next onCreateView binds them again.
        unbinder.unbind();
    }

    /**
     * Delivered on the main thread, so it may update views directly; any other message string is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage messageEvent) {
        String eventMessage = messageEvent.getMessage();
        if ("get_userInfo_success".equals(eventMessage)) {
            updateUserInfoViews();
        } else if ("get_b_accountinfo".equals(eventMessage)) {
            //重新请求数据
            accountInfoPresenter.loadAccountInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUserInfoViews();
        accountInfoPresenter.loadAccountInfo();
    }
}
