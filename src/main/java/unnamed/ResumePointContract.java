package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.business.mysetmeal.TransDetailModel;

/**
 * 简历点明细
 */
public interface ResumePointContract {
    interface View extends BaseView {
        void showTransDetails(ApiResult<TransDetailModel> result);

        void showTransDetailsError(String message);

        void initPresenter();

        void detachView();

        void cancelRequests();
    }

    interface Presenter extends BasePresenter2 {
        /**
         * type 1 简历点，2 职位点；size 每页条数
         */
        void loadTransDetails(int type, int size, int page);

        void cancelRequests();
    }
}
