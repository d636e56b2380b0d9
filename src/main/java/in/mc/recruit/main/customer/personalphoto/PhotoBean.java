/*
 * Pairs a photo's url with an ofid string. Both are set at construction and can be changed through
 * setters, and the class adds no logic to BaseModel.
 */
package in.mc.recruit.main.customer.personalphoto;

import com.dj.basemodule.base.BaseModel;

public class PhotoBean extends BaseModel {
    private String ofid;
    private String url;

    public PhotoBean(String ofid, String url) {
        this.ofid = ofid;
        this.url = url;
    }

    public String getOfid() {
        return ofid;
    }

    public void setOfid(String ofid) {
        this.ofid = ofid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
