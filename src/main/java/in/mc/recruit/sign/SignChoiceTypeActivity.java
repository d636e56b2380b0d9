package in.mc.recruit.sign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.BaseActivity;

import in.mc.recruit.R;
import in.mc.recruit.main.business.renzheng.ComanyAuthenActivity;
import in.mc.recruit.main.business.renzheng.CompanyAuthenActivity;
import in.mc.recruit.splash.UserInfoModel;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityNavigator;
import unnamed.AppCache;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ViewContracts;
import unnamed.SignChoicePresenter;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;

/**
 * Chooser between the business path (code 1) and the customer path (code 2). The presenter answers
 * through showCount.
 */
public class SignChoiceTypeActivity extends BaseActivity implements ViewContracts.CountMessageView {
    private String appId;
    private ViewContracts.IntResultView presenter;

    public void initPresenter() {
        // The presenter is created only once and attached again on every call.
        if (this.presenter == null) {
            this.presenter = new SignChoicePresenter();
        }
        this.presenter.attachView(this);
    }

    public void destroyPresenter() {
        this.presenter.detachView();
    }

    public void showLoading() {
    }

    public void hideLoading() {
    }

    /**
     * statusCode 1 follows the business route and any other value opens the customer main screen.
     * Paid-edition users branch on verifystatus: 1 opens the business main screen with no loading dialog
     * shown, 0 opens ComanyAuthenActivity, and any other value opens CompanyAuthenActivity. This

     * method reads AppCache.userInfo without a null check, so it must be set.
     */
    @Override
    public void showCount(int statusCode) {
        // Both buttons show the loading dialog before requesting, so it is closed first here.
        dismissLoadingDialog();
        if (statusCode == 1) {
            if (AppCache.userInfo.isPaidedition()) {
                if (AppCache.userInfo.getVerifystatus() == 1) {
                    ActivityNavigator.openBusinessMain(this);
                } else if (AppCache.userInfo.getVerifystatus() == 0) {
                    startActivity(new Intent(this, ComanyAuthenActivity.class));
                } else {
                    startActivity(new Intent(this, CompanyAuthenActivity.class));
                }
            } else {
                ActivityNavigator.openBusinessMain(this);
            }
        } else {
            ActivityNavigator.openCustomerMain(this);
        }
    }

    public void releasePresenter() {
        this.presenter.detachView();
    }

    @Override
    public void showMessage(String text) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(text);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        hideActionBar();
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorMainLine), 0.0f);
        StatusBarUtils.setLightMode(this, true);
        setContentView(R.layout.ac_sign_choice_type_layout);
        // Registered here and unregistered in onDestroy, so the loginSuccess event can close this
        // screen.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        this.appId = getResources().getString(R.string.APPID);
        initPresenter();
    }

    /**
     * This numeric id is the one the binding class keeps as view2131296390 and looks up as
     * R.id.back.
     */
    @OnClick({2131296390})
    public void onBackClick() {
        if (isActivityClickAllowed()) {
            onBackPressed();
        }
    }

    @OnClick({2131296432})
    public void onBtnToBClick() {
        if (isActivityClickAllowed()) {
            UserInfoModel userInfo = AppCache.userInfo;
            if (userInfo != null) {
                // 0 means the business profile is incomplete. The user is sent to fill it in
                // instead of sending the request.
                if (userInfo.getIsperfectbuser() == 0) {
                    ActivityNavigator.openPersonInfo(this);
                } else {
                    showLoadingDialog();
                    this.presenter.changeType(1);
                }
            }
        }
    }

    @OnClick({2131296433})
    public void onBtnToCClick() {
        if (isActivityClickAllowed()) {
            UserInfoModel userInfo = AppCache.userInfo;
            if (userInfo != null) {
                // 0 means the customer profile is incomplete. The user is sent to registration
                // instead of sending the request.
                if (userInfo.getIsperfectcuser() == 0) {
                    ActivityNavigator.openCustomerRegisterInfo(this);
                } else {
                    showLoadingDialog();
                    this.presenter.changeType(2);
                }
            }
        }
    }

    @Override
    public String getActivityTitle() {
        return "";
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Views are detached before the presenter is released.
        destroyPresenter();
        releasePresenter();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage msg) {
        // Finishes when a "loginSuccess" event is posted, so this chooser does not stay on the
        // back stack.
        if ("loginSuccess".equals(msg.getMessage())) {
            finish();
        }
    }
}
