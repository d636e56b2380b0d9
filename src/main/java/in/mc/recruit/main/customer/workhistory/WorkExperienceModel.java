/*
 * Holds one work-experience entry as the activity reads it. showWorkExperience copies the company
 * name, job name, start and end times and content into the form, taking each one only when it is
 * non-empty. The getters and setters are plain field access with no checks, so any field may be
 * null.
 */
package in.mc.recruit.main.customer.workhistory;

import com.dj.basemodule.base.BaseModel;

public class WorkExperienceModel extends BaseModel {
    private String companyname;
    private String content;
    private String endtime;
    private int id;
    /**
     * Read by showWorkExperience into the job-name field.
     */
    private String jobnema;
    private String jobtime;
    private String starttime;

    public String getCompanyname() {
        return this.companyname;
    }

    public String getContent() {
        return this.content;
    }

    public String getEndtime() {
        return this.endtime;
    }

    public int getId() {
        return this.id;
    }

    public String getJobnema() {
        return this.jobnema;
    }

    public String getJobtime() {
        return this.jobtime;
    }

    public String getStarttime() {
        return this.starttime;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJobnema(String jobnema) {
        this.jobnema = jobnema;
    }

    public void setJobtime(String jobtime) {
        this.jobtime = jobtime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }
}
