package unnamed;

import in.mc.recruit.cityselect.CityInfoBean;
import in.mc.recruit.splash.CityData;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部城市（取自已读入的城市数据 AppCache.cityDataList）。
 */
public class CityDataManager {
    private static final CityDataManager instance = new CityDataManager();

    public static CityDataManager getInstance() {
        return instance;
    }

    public List<CityInfoBean> getCityList() {
        List<CityInfoBean> cities = new ArrayList<>();
        for (CityData data : AppCache.cityDataList) {
            CityInfoBean city = new CityInfoBean();
            city.setId(String.valueOf(data.getId()));
            city.setName(data.getName());
            cities.add(city);
        }
        return cities;
    }
}
