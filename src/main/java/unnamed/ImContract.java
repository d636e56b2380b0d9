package unnamed;

import in.mc.recruit.main.business.message.UserDynamicOneModel;

/**
 * 企业端消息页：最新一条系统消息。
 */
public interface ImContract {

    interface View extends BaseView {
        void showDynamic(UserDynamicOneModel model);

        void showToast(String msg);

        void onLoadingShow();

        void onLoadingHide();

        void attachPresenter();

        void releasePresenter();

        void clearPresenter();
    }

    interface Presenter extends BasePresenter2 {
        void loadLatestDynamic();
    }
}
