package in.mc.recruit.sign.business.companyinfo.welfare;

import android.os.Parcel;
import android.os.Parcelable;

import com.dj.basemodule.base.BaseModel;

/**
 * 福利标签。state：0 未选中，1 已选中。
 * 以 Serializable 列表传入（"welf"），以 Parcelable 列表返回（"data"）。
 */
public class WelfareModel extends BaseModel implements Parcelable {
    private int code;
    private String name;
    private int state;

    public WelfareModel(int code, String name, int state) {
        this.code = code;
        this.name = name;
        this.state = state;
    }

    protected WelfareModel(Parcel in) {
        code = in.readInt();
        name = in.readString();
        state = in.readInt();
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(name);
        dest.writeInt(state);
    }

    public static final Creator<WelfareModel> CREATOR = new Creator<WelfareModel>() {
        @Override
        public WelfareModel createFromParcel(Parcel source) {
            return new WelfareModel(source);
        }

        @Override
        public WelfareModel[] newArray(int size) {
            return new WelfareModel[size];
        }
    };
}
