package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.deliveryrecord.MeetRecordBean;

/**
 * 应聘记录：赏金职位（面试报名）
 */
public interface MeetRecordContract {
    interface View extends BaseView {
        void onDataLoaded(ApiResult<MeetRecordBean> data);

        void onLoadFailed(String errorMessage);

        void onEmpty();

        void onRequestEnd();

        void attachPresenter();

        void stopPresenter();

        void releasePresenter();
    }

    interface Presenter extends BasePresenter2 {
        void loadMeetRecord(int page);
    }
}
