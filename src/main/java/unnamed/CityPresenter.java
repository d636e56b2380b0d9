package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.splash.CityData;
import in.mc.recruit.splash.FunsData;

import io.reactivex.disposables.Disposable;

/**
 * 同步职能与地区数据：带上本地的数据版本，服务端返回更新的数据，extra 为新版本。
 */
public class CityPresenter extends BasePresenter implements CityContract.Presenter {
    private CityContract.SyncView view;

    @Override
    public void attachView(BaseView view) {
        this.view = (CityContract.SyncView) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    @Override
    public void loadFunctions(final String version) {
        ApiManager.getInstance().syncFunctions(version).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onFunctionsLoaded(ApiManager.getInstance().parseResult(FunsData.class, result));
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadFunctions(version);
            }
        });
    }

    @Override
    public void loadCities(final String version) {
        ApiManager.getInstance().syncAreas(version).safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                view.onCitiesLoaded(ApiManager.getInstance().parseResult(CityData.class, result));
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                loadCities(version);
            }
        });
    }
}
