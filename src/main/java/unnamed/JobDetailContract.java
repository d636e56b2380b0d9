package unnamed;

import in.mc.recruit.main.customer.JobDetail.DeliverySuccessModel;
import in.mc.recruit.main.customer.JobDetail.JobDetailModel;

/**
 * 职位详情（JobDetailActivity、JobDetailFragment、JobDetailViewPagerActivity）
 */
public interface JobDetailContract {

    interface JobDetailView extends BaseView {
        void initPresenters();

        void releasePresenters();

        void cancelPresenters();

        /**
         * 职位详情加载成功
         */
        void onJobDetailLoaded(JobDetailModel jobDetailModel);

        /**
         * 职位详情加载失败
         */
        void onTipError(String msg);

        /**
         * 报名成功，返回相似职位
         */
        void onDeliverySuccess(DeliverySuccessModel deliverySuccessModel);

        /**
         * 报名失败
         */
        void onSubmitFailed(String msg);

        /**
         * 聊天记录已建立，可以打开聊天
         */
        void onChatCreated();

        /**
         * 发起聊天失败
         */
        void onChatFailed(String msg);

        /**
         * 收藏结果：1 已收藏 2 已取消（左右滑动页不收藏）
         */
        default void onCollectResult(int type) {
        }

        /**
         * 收藏失败
         */
        default void onActionFailed(String msg) {
        }
    }

    interface JobDetailPresenterContract extends BasePresenter2 {
        /**
         * location: "经度,纬度"，没有定位时为 ""
         */
        void loadJobDetail(int jobId, String location);

        /**
         * type: 1 收藏 2 取消收藏
         */
        void collectJob(int jobId, int type);

        void deliverJob(int jobId);

        /**
         * type 1 求职者发起；jobId 为 0 时只建立聊天，不关联职位
         */
        void requestChat(int type, int buid, int jobId);
    }
}
