package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.business.mysetmeal.TransDetailModel;

/**
 * 我的套餐（按类型分页）
 */
public interface MySetMealContract {
    interface View2 extends BaseView {
        void showDetails(ApiResult<TransDetailModel> detailModels);

        void showError(String msg);

        void initPresenter();

        void destroyPresenter();

        void detachPresenter();

        default void showEmpty() {
        }

        default void hideEmpty() {
        }
    }

    interface Presenter extends BasePresenter2 {
        /**
         * type 1 使用中，2 已过期
         */
        void loadDetails(int type, int page);

        void onDestroy();
    }
}
