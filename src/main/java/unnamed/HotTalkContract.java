package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.hottalk.HotTalkModel;

/**
 * 热门讨论
 */
public interface HotTalkContract {
    interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void onHotTalkLoaded(ApiResult<HotTalkModel> result);

        void onHotTalkFailed(String message);
    }

    interface Presenter extends BasePresenter2 {
        void getHotTalkList(int page);
    }
}
