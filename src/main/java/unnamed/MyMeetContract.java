package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.mymeet.InterViewModel;

/**
 * 我的面试
 */
public interface MyMeetContract {
    interface MyMeetView extends BaseView {
        void showLoading();

        void hideLoading();

        void showMeetList(ApiResult<InterViewModel> bean);

        void onRequestError(String errorInfo);
    }

    interface MyMeetPresenterApi extends BasePresenter2 {
        void loadMeetList(int page);
    }
}
