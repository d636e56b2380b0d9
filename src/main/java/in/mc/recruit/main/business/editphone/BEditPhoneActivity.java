/*
 * Lets the user change the bound phone number in two steps: request a verification code, then
 * submit the new number with that code. Both buttons share onClick, which checks the input and
 * calls the presenter. The presenter answers through the PhoneView callbacks, which dismiss the
 * loading dialog. A successful code send starts a 60-second countdown on the send button, driven
 * by messages to a static Handler that holds the activity only weakly. A successful change stores
 * the new number in AppCache, posts "modifyUserInfoSuccess" and closes the screen.
 */
package in.mc.recruit.main.business.editphone;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import in.mc.recruit.R;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.AppCache;
import unnamed.PhoneContract;
import unnamed.PhonePresenterImpl;
import unnamed.ToastUtils;

/**
 * 更换手机号码
 */
public class BEditPhoneActivity extends BaseActivity implements PhoneContract.PhoneView {

  public PhoneContract.PhonePresenter presenter;

  /**
   * Identifies countdown messages, so the handler ignores other message types.
   */
  private static final int MSG_COUNTDOWN = 1;
  public static final int COUNTDOWN_SECONDS = 60;

  /**
   * Seconds left on the countdown, rewritten from each message's arg1 by the handler.
   */
  private int countdownSeconds = 0;

  /**
   * Static nested class with a weak reference, so queued delayed messages do not keep the activity
   * itself reachable.
   */
  private BEditPhoneActivity.CountdownHandler countdownHandler = new BEditPhoneActivity.CountdownHandler(this);

  @BindView(R.id.currentMobile)
  public TextView currentMobile;
  @BindView(R.id.mBtnSendCode)
  public Button mBtnSendCode;
  @BindView(R.id.btnCommit)
  public Button btnCommit;
  @BindView(R.id.etPhone)
  public EditText etPhone;
  @BindView(R.id.code)
  public EditText etCode;

  @Override
  public void initPresenter() {
    if (presenter == null) {
      presenter = new PhonePresenterImpl();
    }
    presenter.attachView(this);
  }

  @Override
  public void initData() {
    presenter.cancelRequests();
  }

  @Override
  public void detachPresenter() {
    presenter.detachView();
  }

  @Override
  public void showProgress() {

  }

  @Override
  public void hideProgress() {

  }

  @Override
  public void initData(Context context) {

  }

  @Override
  public String getActivityTitle() {
    return "更换手机号码";
  }

  /**
   * Only success starts the countdown; a failed send leaves the button usable and shows the
   * message.
   */
  @Override
  public void sendCodeSuccess(String message) {
    dismissLoadingDialog();
    startCountdown();
  }

  @Override
  public void onSendCodeFailed(String message) {
    dismissLoadingDialog();
    ToastUtils.getInstance().show(message);
  }

  /**
   * The stored mobile is the value passed back by the presenter, not re-read from the input field.
   */
  @Override
  public void onChangeSuccess(String mobile) {
    dismissLoadingDialog();
    AppCache.userInfo.setMobile(mobile);
    EventBus.getDefault().post(new EventMessage("modifyUserInfoSuccess"));
    finish();
  }

  @Override
  public void onChangeFailed(String message) {
    dismissLoadingDialog();
    ToastUtils.getInstance().show(message);
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_bedit_phone);
    ButterKnife.bind(this);
    initPresenter();
    showCurrentMobile();
  }

  /**
   * Both buttons check the number the same way: it must be non-empty, start with "1" and have at
   * least 11 characters. So "13800000000" passes, and "2380000000" or "1380000" show an error.
   * Commit also requires a non-empty code.
   */
  @OnClick({R.id.btnCommit, R.id.mBtnSendCode})
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    String mobile = etPhone.getText().toString();
    String code = etCode.getText().toString();
    switch (v.getId()) {
      /* 提交 */
      case R.id.btnCommit:
        if (TextUtils.isEmpty(mobile)) {
          ToastUtils.getInstance().show("请输入您的手机号");
        } else if (!(mobile.startsWith("1")) || mobile.length() < 11) {
          ToastUtils.getInstance().show("请输入正确的手机号");
        } else if (TextUtils.isEmpty(code)) {
          ToastUtils.getInstance().show("请输入您的验证码");
        } else {
          showLoadingDialog();
          presenter.changePhone(mobile, code);
        }
        break;
      /* 发送验证码 */
      case R.id.mBtnSendCode:
        if (TextUtils.isEmpty(mobile)) {
          ToastUtils.getInstance().show("请输入您的手机号");
        } else if (!(mobile.startsWith("1")) || mobile.length() < 11) {
          ToastUtils.getInstance().show("请输入正确的手机号");
        } else {
          showLoadingDialog();
          presenter.sendVerifyCode(mobile);
        }
        break;
    }
  }

  /**
   * Removes every pending countdown message so no tick is delivered after the screen is destroyed.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    initData();
    detachPresenter();
    countdownHandler.removeCallbacksAndMessages(null);
  }

  /**
   * 开始倒计时
   */
  private void startCountdown() {
    Message msg = countdownHandler.obtainMessage();
    msg.what = MSG_COUNTDOWN;
    // Starts at 60; the first tick runs at once and shows 59, so the send button is disabled for
    // 60 seconds in total.
    msg.arg1 = COUNTDOWN_SECONDS;
    msg.sendToTarget();
  }

  /**
   * 显示当前绑定的手机号
   */
  private void showCurrentMobile() {
    currentMobile.setText(AppCache.userInfo.getMobile());
  }


  /**
   * Each message shows one second and schedules the next with one fewer second, until a message
   * carries 0.
   */
  public static class CountdownHandler extends Handler {

    private WeakReference<Context> contextRef;

    public CountdownHandler(Context context) {
      contextRef = new WeakReference<>(context);
    }

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // Resolves the activity from the weak reference on each message instead of holding it
      // strongly.
      BEditPhoneActivity register = (BEditPhoneActivity) contextRef.get();
      if (msg.what == MSG_COUNTDOWN) {
        register.mBtnSendCode.setEnabled(false);
        register.mBtnSendCode.setClickable(false);
        register.mBtnSendCode.setTextColor(Color.parseColor("#c3c3c3"));
        // Trace: a message with arg1 1 shows 0 and schedules arg1 0 one second later; that message
        // takes the else branch.
        register.countdownSeconds = msg.arg1;
        if (register.countdownSeconds > 0) {
          register.countdownSeconds--;
          String nextMsg = String.format(register.getString(R.string.register_checkcode_countdown1), register.countdownSeconds);
          register.mBtnSendCode.setText(nextMsg);
          Message nextCountdown = register.countdownHandler.obtainMessage();
          nextCountdown.what = MSG_COUNTDOWN;
          nextCountdown.arg1 = register.countdownSeconds;
          // Sent to this same handler, so the chain continues until arg1 reaches 0 or onDestroy
          // clears the queue.
          sendMessageDelayed(nextCountdown, 1000);
        } else {
          // Makes the button usable again and changes its text and color so a new code can be
          // requested.
          register.mBtnSendCode.setEnabled(true);
          register.mBtnSendCode.setClickable(true);
          register.mBtnSendCode.setText("重新发送");
          register.mBtnSendCode.setTextColor(Color.parseColor("#06BD8C"));
        }
      }
    }
  }
}
