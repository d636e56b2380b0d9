package unnamed;

import in.mc.recruit.main.customer.immessage.UserDynamicOneModel;

/**
 * 消息页顶部的最新用户动态
 */
public interface UserDynamicContract {
    interface View extends BaseView {
        void onUserDynamicLoaded(UserDynamicOneModel model);

        void showMessage(String msg);
    }

    interface Presenter extends BasePresenter2 {
        void loadUserDynamic();

        void cancelRequests();
    }
}
