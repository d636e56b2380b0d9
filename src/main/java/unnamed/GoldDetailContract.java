package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.wallet.GoldDetailModel;

/**
 * 金币明细
 */
public interface GoldDetailContract {
    interface View extends BaseView {
        void onGoldDetailLoaded(ApiResult<GoldDetailModel> body);

        void onGoldDetailFailed(String desString);

        void onRequestComplete();
    }

    interface Presenter extends BasePresenter2 {
        void loadGoldDetail(int page);

        void onDestroy();
    }
}
