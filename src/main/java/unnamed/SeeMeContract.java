package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.seeme.SeeMeBean;

/**
 * 谁看过我
 */
public interface SeeMeContract {
    interface SeeMeView extends BaseView {
        void onDataLoaded(ApiResult<SeeMeBean> result);

        void onLoadError(String msg);

        void onShow();

        void onHide();
    }

    interface SeeMePresenter extends BasePresenter2 {
        void loadSeeMeList(int page);
    }
}
