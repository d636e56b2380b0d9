package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.dynamic.RewardRecordBean;

/**
 * 赏金记录
 */
public interface RewardContract {
    interface RewardView extends BaseView {
        void showRewardRecords(ApiResult<RewardRecordBean> apiResult);

        void showLoadError(String error);

        default void onLoadingShow() {
        }

        default void onLoadingHide() {
        }
    }

    interface RewardPresenter extends BasePresenter2 {
        void loadRewardRecords(int page);

        void cancelRequests();
    }
}
