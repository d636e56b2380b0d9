/*
 * Carries one entry's company, job, reward and meeting data as plain fields with getters and
 * setters; no method converts or checks a value, and unset fields read as null or 0.
 */
package in.mc.recruit.main.customer.index;

import com.dj.basemodule.base.BaseModel;

public class NewIndexMeetBean extends BaseModel {
    private String companyname;
    private String content;
    /**
     * A long, unlike the int counters in this class, so identifiers beyond the int range fit.
     */
    private long eventjobid;
    private String logo;
    /**
     * Kept as a String; no parsing into a time happens here.
     */
    private String meetingTime;
    /**
     * The three moneyreward strings and the int monthmoneyreward are independent fields, and none
     * is derived from another.
     */
    private String moneyreward;
    private String moneyreward1;
    private String moneyrewardInterview;
    private int monthmoneyreward;
    private String salarystr;
    /**
     * tags is a single String rather than a list; any splitting happens outside this class.
     */
    private String tags;
    private String title;
    /**
     * Defaults to 0 until setView is called.
     */
    private int view;
    public String getCompanyname() {
        return companyname;
    }

    public String getContent() {
        return content;
    }

    public long getEventjobid() {
        return eventjobid;
    }

    public String getLogo() {
        return logo;
    }

    public String getMeetingTime() {
        return meetingTime;
    }

    public String getMoneyreward() {
        return moneyreward;
    }

    public String getMoneyreward1() {
        return moneyreward1;
    }

    public String getMoneyrewardInterview() {
        return moneyrewardInterview;
    }

    public int getMonthmoneyreward() {
        return monthmoneyreward;
    }

    public String getSalarystr() {
        return salarystr;
    }

    public String getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public int getView() {
        return view;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEventjobid(long eventjobid) {
        this.eventjobid = eventjobid;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMeetingTime(String meetingTime) {
        this.meetingTime = meetingTime;
    }

    public void setMoneyreward(String moneyreward) {
        this.moneyreward = moneyreward;
    }

    public void setMoneyreward1(String moneyreward1) {
        this.moneyreward1 = moneyreward1;
    }

    public void setMoneyrewardInterview(String moneyrewardInterview) {
        this.moneyrewardInterview = moneyrewardInterview;
    }

    public void setMonthmoneyreward(int monthmoneyreward) {
        this.monthmoneyreward = monthmoneyreward;
    }

    public void setSalarystr(String salarystr) {
        this.salarystr = salarystr;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setView(int view) {
        this.view = view;
    }
}
