package unnamed;

import in.mc.recruit.sign.customer.jobintension.HotCityModel;

import java.util.List;

/**
 * 热门城市与服务城市。
 */
public interface CityContract3 {
    interface CityView extends BaseView {
        void onHotCitiesLoaded(List<HotCityModel.NameValueItem> hotCities, List<HotCityModel.NameValueItem> serviceCities);

        void showError(String msg);
    }

    interface CityPresenter extends BasePresenter2 {
        void getHotCities();
    }
}
