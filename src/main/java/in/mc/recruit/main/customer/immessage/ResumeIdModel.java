/*
 * Holds two int ids, companycvid and resumeid, each with a getter and setter; both read 0 until
 * set.
 */
package in.mc.recruit.main.customer.immessage;

import com.dj.basemodule.base.BaseModel;

public class ResumeIdModel extends BaseModel {
    private int companycvid;
    private int resumeid;

    public int getCompanycvid() {
        return companycvid;
    }

    public int getResumeid() {
        return resumeid;
    }

    public void setCompanycvid(int companycvid) {
        this.companycvid = companycvid;
    }

    public void setResumeid(int resumeid) {
        this.resumeid = resumeid;
    }
}
