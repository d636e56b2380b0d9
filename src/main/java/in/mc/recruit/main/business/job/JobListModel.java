/*
 * Holds the nine fields of one job entry, each with a matching getter and setter and no validation
 * or derived values.
 */
package in.mc.recruit.main.business.job;

import com.dj.basemodule.base.BaseModel;

/**
 * Setters store values as given, so negative counts or null strings pass through unchanged; unset
 * int fields read 0 and unset String fields read null.
 */
public class JobListModel extends BaseModel {
    private int deliverycount1;
    private int deliverycount2;
    private int jobid;
    private String name;
    /**
     * The date is kept as a raw String, and this class does no parsing or format check on it.
     */
    private String refreshdate;
    /**
     * status and statusstr are set independently, so nothing here keeps the number and the text in
     * agreement.
     */
    private int status;
    private String statusstr;
    private int viewcount1;
    private int viewcount2;

    public int getDeliverycount1() {
        return deliverycount1;
    }

    public int getDeliverycount2() {
        return deliverycount2;
    }

    public int getJobid() {
        return jobid;
    }

    public String getName() {
        return name;
    }

    public String getRefreshdate() {
        return refreshdate;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusstr() {
        return statusstr;
    }

    public int getViewcount1() {
        return viewcount1;
    }

    public int getViewcount2() {
        return viewcount2;
    }

    public void setDeliverycount1(int deliverycount1) {
        this.deliverycount1 = deliverycount1;
    }

    public void setDeliverycount2(int deliverycount2) {
        this.deliverycount2 = deliverycount2;
    }

    public void setJobid(int jobid) {
        this.jobid = jobid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRefreshdate(String refreshdate) {
        this.refreshdate = refreshdate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusstr(String statusstr) {
        this.statusstr = statusstr;
    }

    public void setViewcount1(int viewcount1) {
        this.viewcount1 = viewcount1;
    }

    public void setViewcount2(int viewcount2) {
        this.viewcount2 = viewcount2;
    }
}
