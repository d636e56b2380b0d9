package unnamed;

/**
 * 发送登录验证码。
 */
public interface SendCodeContract {
    interface View extends BaseView {
        /**
         * 验证码已发出，开始倒计时。
         */
        void onCodeSent();

        void onSendCodeFailed(String msg);
    }

    interface Presenter extends BasePresenter2 {
        void sendCode(String phone);
    }
}
