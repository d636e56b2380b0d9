/*
 * Holds one job application entry: the job title, company name, area text, salary text, status
 * text, delivery date and a numeric jobid. All fields are set and read through plain getters and
 * setters with no checks. DeliveryRecordAdapter reads every field except jobid to fill a list row.
 */
package in.mc.recruit.main.customer.deliveryrecord;

import com.dj.basemodule.base.BaseModel;

public class DeliveryRecordBean extends BaseModel {
    private String areastr;
    private String companyname;
    private String deliverdate;
    /**
     * As a primitive int this reads 0 when never set, so it cannot tell "unset" apart from a real
     * id of 0.
     */
    private int jobid;
    /**
     * Salary and status are already text, so the adapter displays them without any formatting of
     * its own.
     */
    private String salarystr;
    private String statusstr;
    private String title;

    public String getAreastr() {
        return areastr;
    }

    public String getCompanyname() {
        return companyname;
    }

    public String getDeliverdate() {
        return deliverdate;
    }

    public int getJobid() {
        return jobid;
    }

    public String getSalarystr() {
        return salarystr;
    }

    public String getStatusstr() {
        return statusstr;
    }

    public String getTitle() {
        return title;
    }

    public void setAreastr(String areastr) {
        this.areastr = areastr;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public void setDeliverdate(String deliverdate) {
        this.deliverdate = deliverdate;
    }

    public void setJobid(int jobid) {
        this.jobid = jobid;
    }

    public void setSalarystr(String salarystr) {
        this.salarystr = salarystr;
    }

    public void setStatusstr(String statusstr) {
        this.statusstr = statusstr;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
