package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.sign.customer.jobintension.HotCityModel;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;

/**
 * 获取热门城市与服务城市。
 */
public class CityPresenterImpl extends BasePresenter implements CityContract3.CityPresenter {
    private CityContract3.CityView view;

    @Override
    public void attachView(BaseView view) {
        this.view = (CityContract3.CityView) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    @Override
    public void getHotCities() {
        ApiManager.getInstance().getHotCities().safeSubscribe(new ApiObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiResult<Object> result) {
                ApiResult<HotCityModel> cities = ApiManager.getInstance().parseResult(HotCityModel.class, result);
                if (cities.getData() == null || cities.getData().isEmpty()) {
                    view.onHotCitiesLoaded(new ArrayList<HotCityModel.NameValueItem>(), new ArrayList<HotCityModel.NameValueItem>());
                    return;
                }
                HotCityModel model = cities.getData().get(0);
                view.onHotCitiesLoaded(model.getHotcity() == null ? new ArrayList<HotCityModel.NameValueItem>() : model.getHotcity(),
                        model.getServicecity() == null ? new ArrayList<HotCityModel.NameValueItem>() : model.getServicecity());
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onRetry(String token) {
                ErrorHandler.getInstance().handle(token);
                getHotCities();
            }
        });
    }
}
