/*
 * Holds a record with an area name, a city name, a numeric comId and a name, using plain getters
 * and setters and no validation.
 */
package in.mc.recruit.main.customer.deliveryrecord;

import com.dj.basemodule.base.BaseModel;

public class BiddingBean extends BaseModel {
    private String areaName;
    private String cityName;
    /**
     * As a primitive int this reads 0 when never set, so it cannot tell "unset" apart from a real
     * id of 0.
     */
    private int comId;
    private String name;

    public String getAreaName() {
        return areaName;
    }

    public String getCityName() {
        return cityName;
    }

    public int getComId() {
        return comId;
    }

    public String getName() {
        return name;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setComId(int comId) {
        this.comId = comId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
