package unnamed;

import in.mc.recruit.main.customer.postpublisher.PublisherModel;

/**
 * 职位发布者主页：公司信息、在招职位、投递
 */
public interface PostPublisherContract {
    interface View2 extends BaseView {
        void onDataLoaded(PublisherModel model);

        void onNetworkState(String msg);

        void onDeliverySuccess();

        void showError(String error);

        void onErrorReload();

        void onPageRefresh();
    }

    interface Presenter extends BasePresenter2 {
        void loadPublisher(int id);

        void deliverJob(int jobId);

        void stop();
    }
}
