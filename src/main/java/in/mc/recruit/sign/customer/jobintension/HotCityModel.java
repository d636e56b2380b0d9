/*
 * Holds two lists of name/value city items, a hot list and a service list, and finds a city in a
 * list by loose name matching. Both the model and its items are Parcelable, so item lists can
 * travel in Intents and Bundles. JobIntentionActivity reads and sends such lists this way.
 */
package in.mc.recruit.sign.customer.jobintension;

import android.os.Parcel;
import android.os.Parcelable;

import com.dj.basemodule.base.BaseModel;

import java.util.List;

public class HotCityModel extends BaseModel implements Parcelable {

    public List<NameValueItem> hotcity;
    public List<NameValueItem> servicecity;

    public List<NameValueItem> getHotcity() {
        return hotcity;
    }

    public void setHotcity(List<NameValueItem> hotcity) {
        this.hotcity = hotcity;
    }

    public List<NameValueItem> getServicecity() {
        return servicecity;
    }

    public void setServicecity(List<NameValueItem> servicecity) {
        this.servicecity = servicecity;
    }

    /**
     * Scans the list in order and returns the first item whose name equals cityName, is contained
     * in cityName, or contains it. For example, searching "Springfield City" returns an item named
     * "Springfield". It returns null when nothing matches. It also returns null when an exception
     * ends the scan, such as a null list, a null cityName or an item with a null name.
     */
    public static  NameValueItem findCity(List<NameValueItem> cities,String cityName){
        try {
            for(int i = 0; i < cities.size(); i++){
                NameValueItem city = cities.get(i);
                if(cityName.equals(city.getName())){
                    return city;
                }else if(cityName.contains(city.getName())){
                    return city;
                }else if(city.getName().contains(cityName)){
                    return city;
                }
            }
        }catch (Exception e){
            return null;
        }
        return null;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {

    }

    public HotCityModel(Parcel in) {

    }

    public static final Creator<HotCityModel> CREATOR = new Creator<HotCityModel>() {
        public HotCityModel createFromParcel(Parcel source) {
            return new HotCityModel(source);
        }

        public HotCityModel[] newArray(int size) {
            return new HotCityModel[size];
        }
    };

    /**
     * The name is what the adapters and labels show. The int value is the id that
     * JobIntentionActivity joins into wantcitys on submit.
     */
    public static class NameValueItem extends BaseModel implements Parcelable{
        private String name;
        private int value;
        private String initials;

        public NameValueItem(){

        }

        public NameValueItem(String name,int value,String initials){
            this.name = name;
            this.value = value;
            this.initials = initials;
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them: name, value, initials.
         * Changing one side without the other garbles every parceled item.
         */
        public NameValueItem(Parcel in) {
            name = in.readString();
            value = in.readInt();
            initials = in.readString();
        }

        public String getInitials() {
            return initials;
        }

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }

        public void setInitials(String initials) {
            this.initials = initials;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeInt(value);
            dest.writeString(initials);
        }

        /**
         * Lets Bundle.getParcelableArrayList rebuild items, as JobIntentionActivity does for the
         * "cityInfo" result.
         */
        public static final Creator<NameValueItem> CREATOR = new Creator<NameValueItem>() {
            public NameValueItem createFromParcel(Parcel source) {
                return new NameValueItem(source);
            }

            public NameValueItem[] newArray(int size) {
                return new NameValueItem[size];
            }
        };
    }
}
