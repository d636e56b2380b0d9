package unnamed;

/**
 * 填写邀请码
 */
public interface InviteCodeContract {
    interface View extends BaseView {
        /**
         * 邀请码已提交（或已跳过），接着读取用户信息
         */
        void loadUserInfo();

        void showError(String msg);

        void onRequestStart();

        void onRequestEnd();

        void onRetry();
    }

    interface Presenter extends BasePresenter2 {
        void submitInviteCode(String code);

        void cancelRequests();
    }
}
