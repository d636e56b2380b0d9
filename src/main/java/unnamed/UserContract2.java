package unnamed;

/**
 * 退出登录
 */
public interface UserContract2 {
    interface UserView extends BaseView {
        void onLogoutSuccess();

        void onLogoutFailed(String msg);
    }

    interface UserPresenter extends BasePresenter2 {
        void logout();

        void destroy();
    }
}
