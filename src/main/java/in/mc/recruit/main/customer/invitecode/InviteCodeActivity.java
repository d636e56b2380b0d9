/*
 * Screen where the user enters an invite code or continues without one, after which it opens the
 * business or customer home screen. Setup reads the type extra and the stored token, creates four
 * presenters and attaches this activity to each. A click shows the loading dialog and submits the
 * code. The result callbacks then dismiss the dialog and either show a toast or, in showCount,
 * navigate and finish. onDestroy detaches the presenters and cancels pending invite-code requests.
 */
package in.mc.recruit.main.customer.invitecode;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;

import in.mc.recruit.R;
import in.mc.recruit.sign.UserDidModel;
import in.mc.recruit.splash.UserInfoModel;

import unnamed.ActivityNavigator;
import unnamed.AppCache;
import unnamed.AuthContract;
import unnamed.AuthPresenter;
import unnamed.FunsPresenter;
import unnamed.InviteCodeContract;
import unnamed.InviteCodePresenterImpl;
import unnamed.PrefsUtil;
import unnamed.SignChoicePresenter;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UserInfoContract2;
import unnamed.ViewContracts;

public class InviteCodeActivity extends BaseActivity implements InviteCodeContract.View, UserInfoContract2.FunsView, ViewContracts.CountMessageView, AuthContract.UserInfoView {
    private AuthContract.Presenter userDidPresenter;
    private InviteCodeContract.Presenter inviteCodePresenter;
    private ViewContracts.IntResultView perfectUserPresenter;
    private UserInfoContract2.UserPresenter userInfoPresenter;
    private String token;
    /**
     * Value of the type extra, or 0 when the launching intent has none.
     */
    private int inviteType;

    @BindView(R.id.toNext)
    public TextView toNext;
    @BindView(R.id.mEditPhone)
    public EditText mEditPhone;
    @BindView(R.id.mIvToNext)
    public Button mIvToNext;

    @BindView(R.id.inviteCodeText)
    public TextView inviteCodeText;

    /**
     * The layout must be set and ButterKnife bound before the private initView runs, because that
     * method writes to inviteCodeText.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invite_code);
        ButterKnife.bind(this);
        hideActionBar();
        inviteType = getIntent().getIntExtra("type", 0);
        initView();
    }

    private void initView() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.luffy_white),0.0F);
        StatusBarUtils.setLightMode(this, true);
        token = PrefsUtil.getString(this, "token");
        initPresenters();
        // Only type 1 shows the plain prompt. Any other value, including the default 0, shows the
        // prompt offering 500 coins.
        if (inviteType == 1){
            inviteCodeText.setText("填写邀请码");
        }else {
            inviteCodeText.setText("填写邀请码可获得500金币");
        }
    }

    /**
     * Each presenter is created only if its field is null and is then attached to this activity,
     * so a repeat call reuses and reattaches the existing instances.
     */
    public void initPresenters() {
        if (inviteCodePresenter == null) {
            inviteCodePresenter = new InviteCodePresenterImpl();
        }
        inviteCodePresenter.attachView(this);
        if (userInfoPresenter == null) {
            userInfoPresenter = new FunsPresenter();
        }
        userInfoPresenter.attachView(this);
        if (perfectUserPresenter == null) {
            perfectUserPresenter = new SignChoicePresenter();
        }
        perfectUserPresenter.attachView(this);
        if (userDidPresenter == null) {
            userDidPresenter = new AuthPresenter();
        }
        userDidPresenter.attachView(this);
    }

    @Override
    public void onUserDidLoaded(UserDidModel m) {
        // The analytics user id and usertype are set only when both userkey and usertype are
        // non-empty.
        if (StringUtils.isEmpty(m.getUserkey()) || StringUtils.isEmpty(m.getUsertype())) {

        } else {
            GrowingIO.getInstance().setUserId(m.getUserkey());
            GrowingIO.getInstance().setPeopleVariable("usertype", m.getUsertype());
        }
    }

    public void detachPresenters() {
        inviteCodePresenter.detachView();
        userInfoPresenter.detachView();
        perfectUserPresenter.detachView();
        userDidPresenter.detachView();
    }

    /**
     * Dismisses the dialog and requests the user did data. It then opens the business home when c
     * is 1 and the customer home for any other value, and finishes this screen so that back does
     * not return here.
     */
    @Override
    public void showCount(int c) {
        dismissLoadingDialog();
        userDidPresenter.loadUserDid();
        if (c == 1) {
            //显示商家首页
            ActivityNavigator.openBusinessMain(this);
            this.finish();
        } else {
            //显示用户首页
            ActivityNavigator.openCustomerMain(this);
            this.finish();
        }
    }

    @Override
    public void showError(String e) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(e);
    }

    @Override
    public void onUserInfoFailed(String f) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(f);
    }

    @Override
    public void showMessage(String s) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(s);
    }

    /**
     * Left empty because the loading dialog is opened in onClick and closed in the result and
     * error callbacks instead.
     */
    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void onRetry() {
    }

    @Override
    public String getActivityTitle() {
        return "";
    }

    /**
     * Caches the model in AppCache.userInfo, then calls changeType(1) when isperfectbuser is 1,
     * otherwise changeType(2) when isperfectcuser is 1. The b flag wins when both are 1, and no
     * call is made when neither is.
     */
    @Override
    public void onUserInfoLoaded(UserInfoModel userInfoModel) {
        AppCache.userInfo = userInfoModel;
        if (userInfoModel.getIsperfectbuser() == 1) {
            perfectUserPresenter.changeType(1);
        } else if (userInfoModel.getIsperfectcuser() == 1) {
            perfectUserPresenter.changeType(2);
        }
    }

    @Override
    public void initData(Context context) {

    }

    @OnClick({R.id.toNext, R.id.mIvToNext})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.toNext:
                // Acts only while isActivityClickAllowed returns true. This button always submits
                // an empty code, the same request the other button sends for an empty field.
                if (isActivityClickAllowed()) {
                    showLoadingDialog();
                    inviteCodePresenter.submitInviteCode("");
                }
                break;
            case R.id.mIvToNext:
                if (isActivityClickAllowed()) {
                    // The code is read from mEditPhone.
                    String code = mEditPhone.getText().toString();
                    if (StringUtils.isEmpty(code)) {
                        showLoadingDialog();
                        inviteCodePresenter.submitInviteCode("");
                    } else {
                        showLoadingDialog();
                        inviteCodePresenter.submitInviteCode(code);
                    }
                }
                break;
        }
    }

    public void cancelPresenters() {
        inviteCodePresenter.cancelRequests();
        userInfoPresenter.detachView();
        perfectUserPresenter.detachView();
        userDidPresenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Detaches all four presenters, then cancelPresenters cancels the invite-code requests and
     * detaches the other three again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        detachPresenters();
        cancelPresenters();
    }

    @Override
    public void loadUserInfo() {
        userInfoPresenter.getUserInfo(token);
    }
}
