package unnamed;

/**
 * 更换登录手机号：向新手机号发送验证码、校验后更换
 */
public interface PhoneContract {
    interface PhoneView extends BaseView {
        void sendCodeSuccess(String message);

        void onSendCodeFailed(String message);

        /**
         * 更换成功，mobile 为新手机号
         */
        void onChangeSuccess(String mobile);

        void onChangeFailed(String message);

        void initPresenter();

        void initData();

        void detachPresenter();

        default void showProgress() {
        }

        default void hideProgress() {
        }
    }

    interface PhonePresenter extends BasePresenter2 {
        void sendVerifyCode(String mobile);

        void changePhone(String mobile, String code);

        void cancelRequests();
    }
}
