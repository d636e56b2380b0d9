package in.mc.recruit.sign.business.companyinfo.address;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 选择的城市或区县（id 与名称），在城市选择页与公司地址页之间传递。
 * 只实现 Parcelable（不继承 BaseModel），putExtra 才不会有歧义。
 */
public class CityBean implements Parcelable {
    private String id;
    private String name;

    public CityBean() {
    }

    protected CityBean(Parcel in) {
        id = in.readString();
        name = in.readString();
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

    public static final Creator<CityBean> CREATOR = new Creator<CityBean>() {
        @Override
        public CityBean createFromParcel(Parcel source) {
            return new CityBean(source);
        }

        @Override
        public CityBean[] newArray(int size) {
            return new CityBean[size];
        }
    };
}
