package unnamed;

import in.mc.recruit.main.customer.JobDetail.DeliverySuccessModel;
import in.mc.recruit.main.customer.immessage.ProblemModel;
import in.mc.recruit.main.customer.immessage.UserInfoBModel;
import in.mc.recruit.main.customer.immessage.UserStatusModel;

/**
 * 聊天页：对方信息、账号状态、待回答的问题、投递简历
 */
public interface CompanyContract {
    interface View extends BaseView {
        /**
         * 对方（企业用户）的信息
         */
        void showUserInfo(UserInfoBModel userInfo);

        /**
         * 读取对方信息失败
         */
        void hideCompanyHeader(String message);

        void onUserStatus(UserStatusModel userStatusModel);

        /**
         * tag "1"：对方有一个等你回答的问题
         */
        void onProblemSelected(String tag, ProblemModel item);

        void onDeliverySuccess(DeliverySuccessModel deliverySuccessModel);

        void showErrorMessage(String message);

        void showToastMessage(String s);

        void onLoadStart();

        void onLoadFinished();

        void bindPresenters();

        void detachPresenters();

        void destroyPresenters();
    }

    interface Presenter extends BasePresenter2 {
        void requestCompanyHeader(int uid);

        /**
         * jumpType 1 求职者端 2 企业端
         */
        void requestCompanyStatus(int uid, int jumpType);

        /**
         * 对方向我提的、我还没回答的问题
         */
        void requestUnansweredProblem(int uid);

        void deliverResume(int jobId);
    }
}
