package unnamed;

import in.mc.recruit.sign.SignModel;

/**
 * 手机号 + 验证码登录。
 */
public interface SignInContract {
    interface View extends BaseView {
        /**
         * 登录请求已发出。
         */
        void onSignInStartHook();

        void onSignInSuccess(SignModel model);

        void onSignInFailed(String msg);
    }

    interface Presenter extends BasePresenter2 {
        void signIn(String phone, String code);
    }
}
