/*
 * Holds two integer status values, cvstatus and jobstatus, on a BaseModel with plain getters and
 * setters; both read 0 until set.
 */
package in.mc.recruit.main.business.reddot;

import com.dj.basemodule.base.BaseModel;

public class RedDotModel extends BaseModel {

    private int cvstatus;
    private int jobstatus;

    public int getCvstatus() {
        return cvstatus;
    }

    public void setCvstatus(int cvstatus) {
        this.cvstatus = cvstatus;
    }

    public int getJobstatus() {
        return jobstatus;
    }

    public void setJobstatus(int jobstatus) {
        this.jobstatus = jobstatus;
    }
}
