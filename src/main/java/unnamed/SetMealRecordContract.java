package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.business.mysetmeal.TransDetailModel;

/**
 * 套餐购买记录
 */
public interface SetMealRecordContract {
    interface IView extends BaseView {
        void onPurchaseRecordsSuccess(ApiResult<TransDetailModel> response);

        void onPurchaseRecordsFail(String msg);

        void initPresenter();

        void detachPresenter();

        void cancelRequests();

        default void initListener() {
        }

        default void initData() {
        }
    }

    interface IPresenter extends BasePresenter2 {
        /**
         * type 1 套餐；status 1 已支付
         */
        void loadPurchaseRecords(int type, int status, int page);

        void cancelRequests();
    }
}
