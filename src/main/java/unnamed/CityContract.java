package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.splash.CityData;
import in.mc.recruit.splash.FunsData;


/**
 * 修改一项用户信息（key, value）
 */
public interface CityContract {
    interface CityView extends BaseView {
        void onModifySuccess(String key, Object value);

        void onModifyFailed(String msg);

        default void showProgress() {
        }

        default void hideProgress() {
        }
    }

    /**
     * 闪屏页同步职能与地区数据（CityPresenter）
     */
    interface SyncView extends BaseView {
        void onFunctionsLoaded(ApiResult<FunsData> result);

        void onCitiesLoaded(ApiResult<CityData> result);

        void showError(String msg);
    }

    interface Presenter extends BasePresenter2 {
        void loadFunctions(String version);

        void loadCities(String version);
    }

    interface CityPresenter extends BasePresenter2 {

        void submitKeyValue(String key, Object value);

        void cancelRequests();
    }
}
