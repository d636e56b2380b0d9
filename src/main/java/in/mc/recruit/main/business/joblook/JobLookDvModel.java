/*
 * Holds browse and delivery counts, each as a total and an unread number, with plain getters and
 * setters that do no checks. Every field starts at zero.
 */
package in.mc.recruit.main.business.joblook;

import com.dj.basemodule.base.BaseModel;

/**
 * Nothing here ties an unread count to its total, so the setters can leave unread above total.
 */
public class JobLookDvModel extends BaseModel{
    private int deliveryUnread; //投递未读数
    private int browseTotal;    //浏览总数
    private int browseUnread;   //浏览未读数
    private int deliveryTotal;  //投递总数

    public int getBrowseTotal() {
        return browseTotal;
    }

    public int getBrowseUnread() {
        return browseUnread;
    }

    public int getDeliveryTotal() {
        return deliveryTotal;
    }

    public int getDeliveryUnread() {
        return deliveryUnread;
    }

    public void setBrowseTotal(int browseTotal) {
        this.browseTotal = browseTotal;
    }

    public void setBrowseUnread(int browseUnread) {
        this.browseUnread = browseUnread;
    }

    public void setDeliveryTotal(int deliveryTotal) {
        this.deliveryTotal = deliveryTotal;
    }

    public void setDeliveryUnread(int deliveryUnread) {
        this.deliveryUnread = deliveryUnread;
    }
}
