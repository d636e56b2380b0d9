package in.mc.recruit.sign;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.ApiResult;
import com.dj.basemodule.base.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;

import in.mc.recruit.R;
import in.mc.recruit.h5.WebH5Activity;
import in.mc.recruit.main.business.renzheng.ComanyAuthenActivity;
import in.mc.recruit.main.business.renzheng.CompanyAuthenActivity;
import in.mc.recruit.sign.update.UpdateResponse;
import in.mc.recruit.splash.UserInfoModel;

import java.lang.ref.WeakReference;

import unnamed.ActivityNavigator;
import unnamed.AppCache;
import unnamed.AuthContract;
import unnamed.AuthPresenter;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import unnamed.EditTextUtils;
import unnamed.FunsPresenter;
import unnamed.HomeContract;
import unnamed.HomePresenterImpl;
import unnamed.PrefsUtil;
import unnamed.SdkInitManager;
import unnamed.SdkInitializer;
import unnamed.SendCodeContract;
import unnamed.SendCodePresenter;
import unnamed.SignInContract;
import unnamed.SignInPresenter;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UpdateDialog;
import unnamed.UserInfoContract2;

/**
 * Sign-in by phone number and SMS code. Five presenters are attached in initPresenter, then
 * detached and released in onDestroy.
 */
public class SignInActivity extends BaseActivity implements SendCodeContract.View, SignInContract.View, UserInfoContract2.FunsView, HomeContract.HomeView, AuthContract.UserInfoView {
    /**
     * The countdown code uses the literals 60 and 1 instead of these constants. Changing a
     * constant alone changes nothing.
     */
    public static final int COUNTDOWN_TOTAL = 60;
    private static final int MSG_COUNTDOWN = 1;

    @BindView(R.id.AppTitle)
    public TextView AppTitle;
    private String appId;
    /**
     * 1 means the agreement is unchecked and 2 means it is accepted. Sign-in is refused while the
     * value is 1.
     */
    private int agreementState = 1;
    private int countdown = 0;
    private FunsPresenter funsPresenter;
    private CountdownHandler handler = new CountdownHandler(this);
    @BindView(R.id.ivCheck)
    public ImageView ivCheck;
    @BindView(R.id.mBtnSendCode)
    public Button mBtnSendCode;
    @BindView(R.id.mEditPhone)
    public EditText mEditPhone;
    @BindView(R.id.mEditPhoneCode)
    public EditText mEditPhoneCode;
    private HomeContract.HomePresenter mPresenter;
    private AuthPresenter authPresenter;
    private SendCodePresenter sendCodePresenter;
    private SignInPresenter signInPresenter;
    @BindView(R.id.userPrivacy)
    public TextView userPrivacy;
    @BindView(R.id.userprotocol)
    public TextView userprotocol;

    /**
     * Holds the activity weakly so delayed countdown messages do not keep it alive. onDestroy
     * removes any pending messages.
     */
    public static class CountdownHandler extends Handler {
        private WeakReference<Context> activityRef;

        public CountdownHandler(Context activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SignInActivity activity = (SignInActivity) this.activityRef.get();
            // arg1 carries the remaining seconds. A start value of 60 shows 59, then 58 and so on
            // down to 0, one second apart. The message with arg1 0 re-enables the button with the
            // resend text about 60 s after the start.
            if (msg.what == 1) {
                activity.mBtnSendCode.setEnabled(false);
                activity.mBtnSendCode.setClickable(false);
                activity.mBtnSendCode.setTextColor(Color.parseColor("#878787"));
                activity.countdown = msg.arg1;
                if (activity.countdown > 0) {
                    activity.countdown--;
                    String text = String.format(activity.getString(R.string.register_checkcode_countdown1), Integer.valueOf(activity.countdown));
                    activity.mBtnSendCode.setText(text);
                    Message message = activity.handler.obtainMessage();
                    message.what = 1;
                    message.arg1 = activity.countdown;
                    sendMessageDelayed(message, 1000);
                    return;
                }
                activity.mBtnSendCode.setEnabled(true);
                activity.mBtnSendCode.setClickable(true);
                activity.mBtnSendCode.setText("重新发送");
                activity.mBtnSendCode.setTextColor(Color.parseColor("#878787"));
            }
        }
    }

    private void initTitle() {
        EditTextUtils.applyInputFilter(this.mEditPhone);
        EditTextUtils.applyInputFilter(this.mEditPhoneCode);
        // appId must already be set, since equals is called on it. Any other value leaves the
        // title from the layout unchanged.
        if (this.appId.equals("3001")) {
            this.AppTitle.setText("欢迎进入同城招聘");
        } else if (this.appId.equals("100001")) {
            this.AppTitle.setText("欢迎进入美差");
        } else if (this.appId.equals("10001")) {
            this.AppTitle.setText("欢迎进入有赏");
        } else if (this.appId.equals("5001")) {
            this.AppTitle.setText("欢迎进入店长招聘");
        } else if (this.appId.equals("4001")) {
            this.AppTitle.setText("欢迎进入招财猫直聘");
        } else if (this.appId.equals("3003")) {
            this.AppTitle.setText("欢迎进入无忧求职");
        }
    }

    private void startCountdown() {
        Message message = this.handler.obtainMessage();
        message.what = 1;
        // sendToTarget queues the first tick with no delay.
        message.arg1 = 60;
        message.sendToTarget();
    }

    private void sendCode() {
        String name = this.mEditPhone.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.getInstance().show("请输入您的手机号");
        } else if (name.startsWith("1") && name.length() >= 11) {
            showLoadingDialog();
            this.sendCodePresenter.sendCode(name);
        } else {
            ToastUtils.getInstance().show("请输入正确的手机号");
        }
    }

    private void signIn() {
        String name = this.mEditPhone.getText().toString().trim();
        String code = this.mEditPhoneCode.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.getInstance().show("请输入您的手机号");
        } else if (name.startsWith("1") && name.length() >= 11) {
            // The code is checked only after the phone number passes the same test used by
            // sendCode.
            if (TextUtils.isEmpty(code)) {
                ToastUtils.getInstance().show("请输入您的验证码");
            } else {
                showLoadingDialog();
                this.signInPresenter.signIn(name, code);
            }
        } else {
            ToastUtils.getInstance().show("请输入正确的手机号");
        }
    }

    public void initPresenter() {
        if (this.sendCodePresenter == null) {
            this.sendCodePresenter = new SendCodePresenter();
        }
        this.sendCodePresenter.attachView(this);
        if (this.signInPresenter == null) {
            this.signInPresenter = new SignInPresenter();
        }
        this.signInPresenter.attachView(this);
        if (this.funsPresenter == null) {
            this.funsPresenter = new FunsPresenter();
        }
        this.funsPresenter.attachView(this);
        if (this.mPresenter == null) {
            this.mPresenter = new HomePresenterImpl();
        }
        this.mPresenter.attachView(this);
        if (this.authPresenter == null) {
            this.authPresenter = new AuthPresenter();
        }
        this.authPresenter.attachView(this);
    }

    @Override
    public void onUserDidLoaded(UserDidModel userDidModel) {
        if (!StringUtils.isEmpty(userDidModel.getUserkey()) && !StringUtils.isEmpty(userDidModel.getUsertype())) {
            GrowingIO.getInstance().setUserId(userDidModel.getUserkey());
            GrowingIO.getInstance().setPeopleVariable("usertype", userDidModel.getUsertype());
        }
    }

    @OnClick({2131296980})
    public void OnSendCodeClick() {
        if (isActivityClickAllowed()) {
            // Focus moves to the code field before the request, whatever its result.
            this.mEditPhoneCode.requestFocus();
            sendCode();
        }
    }

    /**
     * Sign-in is blocked until the agreement is accepted (state 2).
     */
    @OnClick({2131296983})
    public void OnSignInClick() {
        if (isActivityClickAllowed()) {
            if (this.agreementState == 1) {
                ToastUtils.getInstance().show("请阅读并同意《用户协议》与《隐私政策》");
            } else {
                signIn();
            }
        }
    }

    @OnClick({2131296983})
    public void OnUserAgreementClick() {
        if (isActivityClickAllowed()) {
            sendCode();
        }
    }

    /**
     * For an appId not listed, no url extra is set and WebH5Activity starts with only the title.
     */
    @OnClick({2131297604})
    public void OnUserProtocolClick() {
        if (isActivityClickAllowed()) {
            Intent intent = new Intent(this, WebH5Activity.class);
            intent.putExtra("title", "用户协议");
            String str = this.appId;
            switch (str) {
                case "3001":
                    intent.putExtra("url", "file:///android_asset/TcUser.html");
                    break;
                case "3003":
                    intent.putExtra("url", "file:///android_asset/WyUser.html");
                    break;
                case "4001":
                    intent.putExtra("url", "file:///android_asset/ZcUser.html");
                    break;
                case "5001":
                    intent.putExtra("url", "file:///android_asset/DzUser.html");
                    break;
                case "10001":
                    intent.putExtra("url", "file:///android_asset/YsUser.html");
                    break;
                case "100001":
                    intent.putExtra("url", "file:///android_asset/McUser.html");
                    break;
                default:
                    break;
            }
            startActivity(intent);
        }
    }

    public void destroyPresenter() {
        this.sendCodePresenter.detachView();
        this.signInPresenter.detachView();
        this.funsPresenter.detachView();
        this.mPresenter.detachView();
        this.authPresenter.detachView();
    }

    /**
     * Closes the loading dialog and starts the 60 s resend countdown.
     */
    @Override
    public void onCodeSent() {
        dismissLoadingDialog();
        startCountdown();
    }

    @Override
    public void onSendCodeFailed(String msg) {
        ToastUtils.getInstance().show(msg);
    }

    public void releasePresenter() {
        this.sendCodePresenter.detachView();
        this.signInPresenter.detachView();
        this.funsPresenter.detachView();
        this.mPresenter.detachView();
        this.authPresenter.detachView();
    }

    @Override
    public void onSignInFailed(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    /**
     * AppCache.userInfo is set first because the chooser screen reads it. currentstatus 0 opens
     * the chooser, 1 the business route and 2 the customer route, and any other value navigates
     * nowhere. This screen is finished only where the target replaces it. When the chooser opens,
     * this screen stays on the back stack.
     */
    @Override
    public void onUserInfoLoaded(UserInfoModel model) {
        dismissLoadingDialog();
        AppCache.userInfo = model;
        // Requested for every login. onUserIdentified passes the result to GrowingIO.
        this.authPresenter.loadUserDid();
        if (model.getCurrentstatus() == 0) {
            ActivityNavigator.openSignChoiceType(this);
        } else if (model.getCurrentstatus() == 1) {
            if (model.getIsperfectbuser() == 0) {
                ActivityNavigator.openPersonInfo(this);
                finish();
            } else if (model.isPaidedition()) {
                // Same verifystatus split as the chooser screen: 1 opens the business main screen,
                // 0 opens ComanyAuthenActivity, and any other value opens CompanyAuthenActivity.
                if (AppCache.userInfo.getVerifystatus() == 1) {
                    ActivityNavigator.openBusinessMain(this);
                    finish();
                } else if (AppCache.userInfo.getVerifystatus() == 0) {
                    startActivity(new Intent(this, ComanyAuthenActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(this, CompanyAuthenActivity.class));
                    finish();
                }
            } else {
                ActivityNavigator.openBusinessMain(this);
                finish();
            }
        } else if (model.getCurrentstatus() == 2) {
            if (model.getIsperfectcuser() == 0) {
                ActivityNavigator.openCustomerRegisterInfo(this);
                finish();
            } else if (model.getIsinvitation() == 0) {
                // A customer with isinvitation 0 goes to the chooser, and this screen is not
                // finished.
                ActivityNavigator.openSignChoiceType(this);
            } else {
                ActivityNavigator.openCustomerMain(this);
                finish();
            }
        }
    }

    @Override
    public void initData(Context context) {
        initPresenter();
        initTitle();
        // Runs after the presenters are attached, since mPresenter is used here.
        this.mPresenter.checkUpdate();
    }

    public void showLoading() {
    }

    public void hideLoading() {
    }

    @Override
    public void onCheckUpdateFailed(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public String getActivityTitle() {
        return "";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        hideActionBar();
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.luffy_white), 0.0f);
        StatusBarUtils.setLightMode(this, true);
        setContentView(R.layout.ac_signin_layout);
        ButterKnife.bind(this);
        this.appId = getResources().getString(R.string.APPID);
        // The privacy dialog shows only while "isfirstprivacy" is true. Either answer clears the
        // flag, so it appears once. Only confirming initialises the SDK and checks the agreement
        // box.
        if (PrefsUtil.getBoolean(getApplication(), "isfirstprivacy", true)) {
            DialogUtils.showPrivacyPolicyDialog(this, this.appId, new DialogCallback() {
                @Override
                public void onConfirm(String msg) {
                    // The initializer may be absent. The SDK is initialised only after consent.
                    SdkInitializer initializer = SdkInitManager.getInstance().getInitializer();
                    if (initializer != null) {
                        initializer.init(SignInActivity.this);
                    }
                    PrefsUtil.putBoolean(SignInActivity.this.getApplication(), "isfirstprivacy", false);
                    SignInActivity.this.agreementState = 2;
                    SignInActivity.this.ivCheck.setImageResource(R.mipmap.icon_setmeal_check);
                }

                @Override
                public void onCancel() {
                    PrefsUtil.putBoolean(SignInActivity.this.getApplication(), "isfirstprivacy", false);
                    SignInActivity.this.agreementState = 1;
                    SignInActivity.this.ivCheck.setImageResource(R.mipmap.icon_setmeal_not_check);
                }
            });
        }
    }

    /**
     * Handles the ivCheck and userPrivacy views. VdsAgent.onClick records the click for GrowingIO
     * before any handling.
     */
    @OnClick({2131296866, 2131297602})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        // Tapping ivCheck toggles the agreement. Each switch to accepted runs the SDK initializer
        // again.
        if (id != R.id.ivCheck) {
            if (id == R.id.userPrivacy && isActivityClickAllowed()) {
                Intent intent = new Intent(this, WebH5Activity.class);
                intent.putExtra("title", "隐私政策");
                String str = this.appId;
                switch (str) {
                    case "3001":
                        intent.putExtra("url", "file:///android_asset/TcPrivacy.html");
                        break;
                    case "3003":
                        intent.putExtra("url", "file:///android_asset/WyPrivacy.html");
                        break;
                    case "4001":
                        intent.putExtra("url", "file:///android_asset/ZcPrivacy.html");
                        break;
                    case "5001":
                        intent.putExtra("url", "file:///android_asset/DzPrivacy.html");
                        break;
                    case "10001":
                        intent.putExtra("url", "file:///android_asset/YsPrivacy.html");
                        break;
                    case "100001":
                        intent.putExtra("url", "file:///android_asset/McPrivacy.html");
                        break;
                    default:
                        break;
                }
                startActivity(intent);
            }
        } else if (this.agreementState == 1) {
            this.agreementState = 2;
            this.ivCheck.setImageResource(R.mipmap.icon_setmeal_check);
            SdkInitializer initializer = SdkInitManager.getInstance().getInitializer();
            if (initializer != null) {
                initializer.init(this);
            }
        } else {
            this.agreementState = 1;
            this.ivCheck.setImageResource(R.mipmap.icon_setmeal_not_check);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued countdown ticks so none reaches the views after destruction.
        this.handler.removeCallbacksAndMessages(null);
        destroyPresenter();
        releasePresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSignInStartHook() {
    }

    @Override
    public void onSignInSuccess(SignModel model) {
        // The inputs are cleared before the user info is fetched with the returned token.
        // onLoginSuccess or onLoginFailed follows.
        this.mEditPhone.setText("");
        this.mEditPhoneCode.setText("");
        this.funsPresenter.getUserInfo(model.getToken());
    }

    public void onLoginStart() {
    }

    @Override
    public void onUserInfoFailed(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void onCheckUpdateSuccess(ApiResult<UpdateResponse> res) {
        // Only the first entry is read.
        if (res.getData() != null && res.getData().size() > 0) {
            UpdateResponse info = (UpdateResponse) res.getData().get(0);
            // endsWith is called on "no", so the dialog is skipped when updatecmd is "no" or "o".
            // A null updatecmd throws.
            if (!"no".endsWith(info.getUpdatecmd())) {
                new UpdateDialog(this).show(info);
            }
        }
    }

    public void onAgreementChanged(boolean isChecked) {

    }
}
