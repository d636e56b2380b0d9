package unnamed;

import in.mc.recruit.main.customer.qacommunity.headdetail.ImUserInfoModel;

/**
 * 用户头像与资料
 */
public interface HeadImageContract {
    interface View extends BaseView {
        void showUserInfo(ImUserInfoModel imUserInfo);

        void showToast(String msg);

        /**
         * 沟通记录已保存
         */
        void onRecordChecked();

        void showError(String errorMsg);

        void loadUserInfo();

        void bindPresenters();

        void detachPresenters();
    }

    interface Presenter extends BasePresenter2 {
        void requestUserInfo(int uid);

        /**
         * 记录一次沟通
         */
        void recordCheck(int uid);
    }
}
