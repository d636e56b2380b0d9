package unnamed;

import com.dj.basemodule.base.ApiResult;

/**
 * 企业端各状态职位数。
 */
public interface JobSumContract {

    interface View extends BaseView {
        void showJobSum(ApiResult<Object> result);

        void showJobSumError(String msg);

        void onRequestStart();

        void onRequestFinish();

        void initPresenters();

        void detachViews();

        void cancelRequests();
    }

    interface Presenter extends BasePresenter2 {
        void loadJobSum();
    }
}
