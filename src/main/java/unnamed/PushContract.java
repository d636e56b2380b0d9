package unnamed;

/**
 * 更换手机号：发送验证码、校验验证码
 */
public interface PushContract {
    interface PushView extends BaseView {
    }

    interface PushPresenter extends BasePresenter2 {
        void updateCode(String mobile, int type);

        void verifyCode(String code);

        void cancelRequests();
    }
}
