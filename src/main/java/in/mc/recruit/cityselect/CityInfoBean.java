package in.mc.recruit.cityselect;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 城市（id 与名称），城市选择页以 "cityInfo" 返回。只实现 Parcelable。
 */
public class CityInfoBean implements Parcelable {
    private String id;
    private String name;

    public CityInfoBean() {
    }

    protected CityInfoBean(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    /**
     * 按名称查找城市：名称相同，或互相包含（"杭州市" 与 "杭州"）。找不到返回 null。
     */
    public static CityInfoBean findCity(List<CityInfoBean> cities, String cityName) {
        if (cities == null || cityName == null) {
            return null;
        }
        for (CityInfoBean city : cities) {
            if (city.getName() == null) {
                continue;
            }
            if (cityName.equals(city.getName()) || cityName.contains(city.getName()) || city.getName().contains(cityName)) {
                return city;
            }
        }
        return null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    public static final Creator<CityInfoBean> CREATOR = new Creator<CityInfoBean>() {
        @Override
        public CityInfoBean createFromParcel(Parcel source) {
            return new CityInfoBean(source);
        }

        @Override
        public CityInfoBean[] newArray(int size) {
            return new CityInfoBean[size];
        }
    };
}
