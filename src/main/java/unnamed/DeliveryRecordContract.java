package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.deliveryrecord.DeliveryRecordBean;

/**
 * 投递记录
 */
public interface DeliveryRecordContract {
    interface View2 extends BaseView {
        void onDataLoaded(ApiResult<DeliveryRecordBean> data);

        void onLoadFailed(String errorMessage);

        void onEmpty();

        void onRequestEnd();
    }

    interface Presenter extends BasePresenter2 {
        void loadRecord(int page);

        void cancelRequests();
    }
}
