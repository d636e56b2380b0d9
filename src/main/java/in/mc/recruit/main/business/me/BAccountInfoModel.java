/*
 * Plain bean holding an account's cvpoint, days and jobpoint integers; MeFragment.showAccountInfo
 * turns cvpoint and jobpoint into text for the resume-point and job-point counters.
 */
package in.mc.recruit.main.business.me;

import com.dj.basemodule.base.BaseModel;

public class BAccountInfoModel extends BaseModel {

    private int cvpoint;
    private int days;
    private int jobpoint;

    public int getCvpoint() {
        return cvpoint;
    }

    public int getDays() {
        return days;
    }

    public int getJobpoint() {
        return jobpoint;
    }

    public void setCvpoint(int cvpoint) {
        this.cvpoint = cvpoint;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setJobpoint(int jobpoint) {
        this.jobpoint = jobpoint;
    }
}
