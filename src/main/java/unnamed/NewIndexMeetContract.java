package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.index.NewIndexMeetBean;

/**
 * 首页赏金职位（面试会）列表
 */
public interface NewIndexMeetContract {

    interface MeetView extends BaseView {
        void initPresenter();

        void detachPresenter();

        void unsubscribePresenter();

        void onMeetListSuccess(ApiResult<NewIndexMeetBean> result);

        void onMeetListFailed(String msg);
    }

    interface MeetPresenter extends BasePresenter2 {
        /**
         * city/func/date/bonus: 逗号分隔的筛选 code，空串为不限；startTime: 列表的起始时间（毫秒）
         */
        void getMeetList(int page, String city, String func, String date, String bonus, long startTime);
    }
}
