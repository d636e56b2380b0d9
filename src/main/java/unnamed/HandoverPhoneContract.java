package unnamed;

/**
 * 账号交接：把企业账号交给新的手机号
 */
public interface HandoverPhoneContract {
    interface View extends BaseView {
        /**
         * 验证码已发送
         */
        void onCodeSent(String data);

        /**
         * 交接成功，参数为新手机号
         */
        void onMobileChanged(String mobile);

        /**
         * 验证码发送失败
         */
        void showError(String msg);

        /**
         * 交接失败
         */
        void showMessage(String message);

        void attachPresenter();

        void detachView();

        void releaseResources();
    }

    interface Presenter extends BasePresenter2 {
        void sendCode(String mobile);

        void changeMobile(String mobile, String code);

        void releaseResources();
    }
}
