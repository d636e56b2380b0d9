/*
 * Lets the signed-in user move the account to a new phone number: input is checked, then the
 * presenter is asked to send a verification code or to change the mobile, and its callbacks drive
 * the screen. After a code is sent, a Handler re-posts one message per second to count the send
 * button down and keep it disabled until the count ends. After the mobile changes, the cached user
 * info is updated and a dialog opens whose Timer counts down, then clears the token, posts a
 * logout event and opens sign-in; its close button takes the same logout path at once. initView
 * must run first, because it creates the dialog that later steps use.
 */
package in.mc.recruit.main.business.editphone;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.BaseActivity;

import in.mc.recruit.R;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.ActivityNavigator;
import unnamed.AppCache;
import unnamed.DialogCallback;
import unnamed.EventMessage;
import unnamed.HandoverPhoneContract;
import unnamed.HandoverPhonePresenter;
import unnamed.ToastUtils;
import unnamed.UserManager;
import org.greenrobot.eventbus.EventBus;

/**
 * 换手机
 */
public class HandoverPhoneActivity extends BaseActivity implements HandoverPhoneContract.View {
    /**
     * The message "what" code shared by startCountdown and every message the handler posts to
     * itself.
     */
    private static final int MSG_COUNTDOWN = 0x01;
    /**
     * Sent as arg1 of the first message; because the handler decrements before showing it, the
     * first label shows 59.
     */
    public static final int COUNTDOWN_SECONDS = 60;

    @BindView(R.id.currentMobile)
    public TextView currentMobile;

    @BindView(R.id.etPhone)
    public EditText etPhone;

    @BindView(R.id.code)
    public EditText code;
    @BindView(R.id.mBtnSendCode)
    public Button mBtnSendCode;

    @BindView(R.id.btnCommit)
    public Button btnCommit;

    private HandoverPhoneContract.Presenter mPresenter;

    /**
     * Remaining seconds, overwritten from each message's arg1 rather than kept between messages.
     */
    private int countdown = 0;
    /**
     * Built during field initialisation, so it binds to the Looper of the thread that creates the
     * activity, normally the main thread.
     */
    private CountdownHandler handler = new CountdownHandler(this);

    /**
     * Static so it holds no implicit outer reference; the activity is reached only through the
     * weak reference, which delayed messages in the queue do not keep alive.
     */
    public static class CountdownHandler extends Handler {
        private WeakReference<Context> activityRef;

        public CountdownHandler(Context context) {
            activityRef = new WeakReference<Context>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The cast relies on the handler having been built with this activity, as the field
            // initialiser does.
            HandoverPhoneActivity activity = (HandoverPhoneActivity) activityRef.get();
            switch (msg.what) {
                case MSG_COUNTDOWN:
                    activity.mBtnSendCode.setEnabled(false);
                    activity.mBtnSendCode.setClickable(false);
                    activity.mBtnSendCode.setTextColor(Color.parseColor("#464646"));
                    // Trace: arg1 60 shows 59 and queues 59 one second later; arg1 1 shows 0 and
                    // queues 0; the message with 0 takes the else branch and re-enables the
                    // button, about 60 seconds after the first message.
                    activity.countdown = msg.arg1;
                    if (activity.countdown > 0) {
                        --activity.countdown;
                        String text = String.format(activity.getString(R.string.register_checkcode_countdown1), activity.countdown);
                        activity.mBtnSendCode.setText(text);

                        // The activity's handler field is this same handler, so the new message
                        // comes back here.
                        Message msgNew = activity.handler.obtainMessage();
                        msgNew.what = MSG_COUNTDOWN;
                        msgNew.arg1 = activity.countdown;
                        sendMessageDelayed(msgNew, 1000);
                    } else {
                        activity.mBtnSendCode.setEnabled(true);
                        activity.mBtnSendCode.setClickable(true);
                        activity.mBtnSendCode.setText("重新发送");
                        activity.mBtnSendCode.setTextColor(Color.parseColor("#464646"));
                    }
                    break;
            }
        }
    }

    @Override
    public String getActivityTitle() {
        return "账号交接";
    }

    public TextView numberText;
    public AppCompatDialog dialog;

    /**
     * Starts at 3; the task shows 2, 1, 0, then -1, and exits on that fourth tick, about four
     * seconds after scheduling.
     */
    public int exitCountdown = 3;
    /**
     * Timer tasks run on the Timer's own background thread, which is why exitTask moves its work
     * onto the UI thread.
     */
    public Timer timer = new Timer();//timer定时器
    // Counts down in the dialog, then logs out and opens sign-in
    public TimerTask exitTask = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(() -> {
                exitCountdown--;
                numberText.setText(exitCountdown + "");
                // Drops any send-code countdown messages before finishing, so none arrive after
                // the dialog has been dismissed.
                if (exitCountdown < 0) {
                    handler.removeCallbacksAndMessages(null);
                    timer.cancel();
                    dialog.cancel();
                    EventBus.getDefault().post(new EventMessage("logoutSuccess"));
                    UserManager.getInstance().setToken("");
                    ActivityNavigator.openSignIn(HandoverPhoneActivity.this);
                    finish();
                }
            });
        }
    };


    /**
     * Stops the countdown messages, then lets the callback run its logout and sign-in steps, which
     * cancel the timer so exitTask does not run the exit path again; finally closes the dialog.
     */
    private void onCloseClicked(DialogCallback callback, View v) {
        handler.removeCallbacksAndMessages(null);
        callback.onConfirm("");
        dialog.cancel();
    }

    /**
     * Uses the dialog built in initView and the shared timer; the first countdown tick comes one
     * second after this call.
     */
    public void showForceShareDialog(Context context, DialogCallback callback) {
        View view = View.inflate(context, R.layout.dialog_force_share, null);
        numberText = view.findViewById(R.id.number);
        LinearLayout close = view.findViewById(R.id.close);
        // exitTask writes to numberText, so the view is looked up just before the task is
        // scheduled.
        timer.schedule(exitTask, 1000, 1000);
        close.setOnClickListener(v -> onCloseClicked(callback, v));
        dialog.setContentView(view);
        // Touching outside does not close the dialog, so it ends only by the countdown or the
        // close button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void startCountdown() {
        // arg1 carries the starting seconds; sendToTarget queues it with no delay, so the button
        // is disabled on the next handler turn.
        Message msg = handler.obtainMessage();
        msg.what = MSG_COUNTDOWN;
        msg.arg1 = COUNTDOWN_SECONDS;
        msg.sendToTarget();
    }

    @Override
    public void initView(Bundle saveInstanceState) {
        setContentView(R.layout.activity_handover_phone);
        // Fills the @BindView fields, which must happen before currentMobile is written below.
        ButterKnife.bind(this);
        attachPresenter();
        currentMobile.setText("你当前使用的手机号码是" + AppCache.userInfo.getMobile());
        // The dialog is created here but filled and shown only after the mobile change succeeds.
        dialog = new AppCompatDialog(this, R.style.mCoreDimEnabled);
    }

    @Override
    public void attachPresenter() {
        // The presenter is kept across calls; only attachView runs on every call.
        if (mPresenter == null) {
            mPresenter = new HandoverPhonePresenter();
        }
        mPresenter.attachView(this);
    }

    @Override
    public void detachView() {
        mPresenter.detachView();
    }

    @Override
    public void releaseResources() {
        mPresenter.releaseResources();
    }

    @Override
    public void initData(Context context) {
    }

    @Override
    public void onDestroy() {
        // Clears the self-posting countdown chain before the activity is torn down.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        detachView();
        releaseResources();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showError(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    @Override
    public void onCodeSent(String data) {
        // The payload is not used; a successful send only closes the loading dialog and starts the
        // countdown.
        dismissLoadingDialog();
        startCountdown();
    }

    @Override
    public void onMobileChanged(String message) {
        dismissLoadingDialog();
        EventBus.getDefault().post(new EventMessage("modifyUserInfoSuccess"));
        // The callback's string is stored as the new mobile in the shared user cache.
        AppCache.userInfo.setMobile(message);
        showForceShareDialog(HandoverPhoneActivity.this, new DialogCallback() {
            @Override
            public void onConfirm(String string) {
                // Cancelling the timer here stops exitTask, since the close button reaches this
                // callback before the countdown ends.
                timer.cancel();
                EventBus.getDefault().post(new EventMessage("logoutSuccess"));
                UserManager.getInstance().setToken("");
                ActivityNavigator.openSignIn(HandoverPhoneActivity.this);
                finish();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @OnClick({R.id.btnCommit, R.id.mBtnSendCode})
    public void onClick(View view) {

        // Both fields are read for either button and trimmed, so whitespace alone counts as empty.
        String mobile = etPhone.getText().toString().trim();
        String checkcode = code.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btnCommit:
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.getInstance().show("请输入您的手机号");
                } else if (!mobile.startsWith("1") || mobile.length() < 11) {
                    ToastUtils.getInstance().show("请输入正确的手机号");
                } else if (TextUtils.isEmpty(checkcode)) {
                    ToastUtils.getInstance().show("请输入您的验证码");
                } else {
                    showLoadingDialog();
                    mPresenter.changeMobile(mobile, checkcode);
                }
                break;
            case R.id.mBtnSendCode:
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.getInstance().show("请输入您的手机号");
                } else if (mobile.startsWith("1") && mobile.length() >= 11) {
                    showLoadingDialog();
                    mPresenter.sendCode(mobile);
                } else {
                    ToastUtils.getInstance().show("请输入正确的手机号");
                }
                break;
        }
    }
}
