/*
 * Carries a jobid number and an info string through plain getters and setters; jobid reads 0 and
 * info null until set.
 */
package in.mc.recruit.main.business.userresumedetail;

import com.dj.basemodule.base.BaseModel;

public class InitJobModel extends BaseModel{
    private int jobid;
    private String info;

    public int getJobid() {
        return jobid;
    }

    public void setJobid(int jobid) {
        this.jobid = jobid;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
