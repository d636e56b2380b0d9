/*
 * Holds the option lists for a job filter: cities, dates, functions with nested sub-functions, and
 * pay ranges. Each option has a code and a name plus a selection flag, an int isCheck for cities,
 * dates and pay ranges and a boolean for functions and sub-functions. The adapters in this package
 * read name and isCheck to draw each tile. FuncInfo and SonfuncInfo write their own fields to a
 * Parcel and read them back in a fixed order.
 */
package in.mc.recruit.main.customer.index.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.dj.basemodule.base.BaseModel;

import java.util.List;

/**
 * 搜索工作-工资单的筛选
 */

public class BonusFilterModel extends BaseModel implements Parcelable {
    /**
     * 城市
     */
    private List<CityInfo> cityinfo;

    public List<CityInfo> getCityinfo() {
        return cityinfo;
    }

    public void setCityinfo(List<CityInfo> cityinfo) {
        this.cityinfo = cityinfo;
    }

    /**
     * Alias of setCityinfo; both accessor pairs read and write the same cityinfo list.
     */
    public void setCityInfos(List<CityInfo> cityInfos) {
        this.cityinfo = cityInfos;
    }

    public List<CityInfo> getCityInfos() {
        return cityinfo;
    }

    /**
     * Non-static inner class, so each instance needs an enclosing BonusFilterModel: new CityInfo()
     * compiles only inside one, and elsewhere it takes outer.new CityInfo().
     */
    public class CityInfo extends BaseModel {

        /**
         * 1 marks the option as checked in BonusCityFilterAdapter; any other value is shown as
         * unchecked.
         */
        private int isCheck;

        private String code;
        private String name;

        public int getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(int isCheck) {
            this.isCheck = isCheck;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return this.code;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * 时间段
     */
    private List<DateInfo> dateinfo;

    public void setDateinfo(List<DateInfo> dateinfo) {
        this.dateinfo = dateinfo;
    }

    public List<DateInfo> getDateinfo() {
        return dateinfo;
    }

    /**
     * Same shape as CityInfo; its name may hold a comma, which BonusDateFilterAdapter splits into
     * a main label and a day line.
     */
    public class DateInfo extends BaseModel{

        private int isCheck;

        private String code;
        private String name;

        public int getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(int isCheck) {
            this.isCheck = isCheck;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return this.code;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * 功能
     */
    private List<FuncInfo> funcinfo;

    public void setFuncinfo(List<FuncInfo> funcinfo) {
        this.funcinfo = funcinfo;
    }

    public List<FuncInfo> getFuncinfo() {
        return funcinfo;
    }

    /**
     * Static, unlike the other option classes, so it can be built without an outer instance, which
     * its Parcel constructor and CREATOR rely on.
     */
    public static class FuncInfo extends BaseModel implements Parcelable {

        private String code;
        private String name;
        private List<SonfuncInfo> sonfuncinfo;

        /**
         * Selection here is a boolean, not the int isCheck that the other option lists use.
         */
        private boolean isSelected;

        public String getCode() {
            return this.code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return this.name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setSonfuncInfos(List<SonfuncInfo> sonfuncInfos) {
            this.sonfuncinfo = sonfuncInfos;
        }

        public List<SonfuncInfo> getSonfuncInfos() {
            return this.sonfuncinfo;
        }

        /**
         * Fields are read in the order writeToParcel writes them: code, name, the selection byte,
         * then the sub-function list; changing one side without the other shifts every later
         * value.
         */
        public FuncInfo(Parcel in) {
            this.code = in.readString();
            this.name = in.readString();
            // The flag travels as a byte written as 1 or 0, and any nonzero byte reads back as
            // true.
            this.isSelected = in.readByte() != 0;
            // A list written as null comes back as null, and each element is rebuilt through
            // SonfuncInfo.CREATOR.
            this.sonfuncinfo = in.createTypedArrayList(SonfuncInfo.CREATOR);
        }

        /**
         * Android finds this static CREATOR field by name to rebuild FuncInfo objects and arrays
         * from a parcel.
         */
        public static final Creator<FuncInfo> CREATOR = new Creator<FuncInfo>() {
            @Override
            public FuncInfo createFromParcel(Parcel in) {
                return new FuncInfo(in);
            }

            @Override
            public FuncInfo[] newArray(int size) {
                return new FuncInfo[size];
            }
        };

        /**
         * 0 means the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(code);
            parcel.writeString(name);
            parcel.writeByte((byte) (isSelected ? 1:0));
            parcel.writeTypedList(sonfuncinfo);
        }

        /**
         * “下级”功能
         */
        public static class SonfuncInfo extends BaseModel implements Parcelable {

            /**
             * Mirrors writeToParcel below: code, name, then the selection byte; sub-functions
             * carry no nested list of their own.
             */
            public SonfuncInfo(Parcel in) {
                this.code = in.readString();
                this.name = in.readString();
                this.isSelected = in.readByte() != 0;
            }

            public static final Creator<SonfuncInfo> CREATOR = new Creator<SonfuncInfo>() {
                @Override
                public SonfuncInfo createFromParcel(Parcel in) {
                    return new SonfuncInfo(in);
                }

                @Override
                public SonfuncInfo[] newArray(int size) {
                    return new SonfuncInfo[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.code);
                dest.writeString(this.name);
                dest.writeByte((byte) (isSelected ? 1 : 0));
            }

            /**
             * Declared after the Parcel members; where they sit in the class has no effect on the
             * parcel layout, which only the read and write methods fix.
             */
            private String code;
            private String name;
            private boolean isSelected;

            public String getCode() {
                return this.code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return this.name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }
        }
    }

    /**
     * 工资区间
     */
    private List<BonusInfo> bonusinfo;

    public void setBonusinfo(List<BonusInfo> bonusinfo) {
        this.bonusinfo = bonusinfo;
    }

    public List<BonusInfo> getBonusinfo() {
        return bonusinfo;
    }

    public class BonusInfo extends BaseModel {

        private String code;
        private String name;
        private int isCheck;


        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIsCheck() {
            return isCheck;
        }

        /**
         * Stores the given value as is; the pay-range adapter treats only 1 as checked.
         */
        public void setIsCheck(int sCheck) {
            isCheck = sCheck;
        }
    }

    /**
     * Reads nothing from the parcel, so every list on the result is null.
     */
    public BonusFilterModel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static CREATOR that lets this model be passed wherever a Parcelable is expected.
     */
    public static final Creator<BonusFilterModel> CREATOR = new Creator<BonusFilterModel>() {
        @Override
        public BonusFilterModel createFromParcel(Parcel in) {
            return new BonusFilterModel(in);
        }

        @Override
        public BonusFilterModel[] newArray(int size) {
            return new BonusFilterModel[size];
        }
    };
}
