/*
 * Holds one description template as a function id paired with its responsibility text, exposed
 * through plain getters and setters.
 */
package in.mc.recruit.main.business.addjob.postresume;

import com.dj.basemodule.base.BaseModel;

/**
 * 职责描述模板
 */
public class ResumeTemplateModel extends BaseModel {
    private int funcid;
    private String responsibility;

    public int getFuncid() {
        return funcid;
    }

    public String getResponsibility() {
        return responsibility;
    }

    public void setFuncid(int funcid) {
        this.funcid = funcid;
    }

    public void setResponsibility(String responsibility) {
        this.responsibility = responsibility;
    }
}
