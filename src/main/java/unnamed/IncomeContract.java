package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.cumulativeincome.TransrecordtotalModel;

/**
 * 累计收益：记录列表，总收益在 extra 中
 */
public interface IncomeContract {
    interface View extends BaseView {
        void onTotalLoaded(ApiResult<TransrecordtotalModel> result);

        void onError(String msg);

        void onRequestEnd();

        void onEmpty();
    }

    interface Presenter extends BasePresenter2 {
        void requestData(int page);
    }
}
