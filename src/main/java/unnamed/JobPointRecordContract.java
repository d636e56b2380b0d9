package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.business.mysetmeal.TransDetailModel;

/**
 * 职位点明细
 */
public interface JobPointRecordContract {
    interface View2 extends BaseView {
        void showRecordList(ApiResult<TransDetailModel> data);

        void showListError(String error);

        void attachPresenter();

        void cancelPresenter();

        void detachPresenter();
    }

    interface Presenter extends BasePresenter2 {
        /**
         * type 1 简历点，2 职位点；size 每页条数
         */
        void loadRecords(int type, int size, int page);

        void cancelRequests();
    }
}
