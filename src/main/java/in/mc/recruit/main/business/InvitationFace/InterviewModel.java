/*
 * Holds one job offered for an interview: the display text shown in the job picker and the job id
 * sent with the invitation.
 */
package in.mc.recruit.main.business.InvitationFace;

import com.dj.basemodule.base.BaseModel;

public class InterviewModel extends BaseModel {
    private String info;
    private int jobid;

    public String getInfo() {
        return info;
    }

    public int getJobid() {
        return jobid;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setJobid(int jobid) {
        this.jobid = jobid;
    }
}
