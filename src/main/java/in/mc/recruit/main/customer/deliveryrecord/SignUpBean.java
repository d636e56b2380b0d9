/*
 * Holds one sign-up record as plain properties: ids and a status as ints, display text as strings,
 * and two lists, one of BiddingBean and one of PostBean. No method does more than read or write
 * its own field, so nothing is validated. The int fields read 0, and the strings and lists read
 * null, until they are set.
 */
package in.mc.recruit.main.customer.deliveryrecord;

import com.dj.basemodule.base.BaseModel;

import java.util.List;

public class SignUpBean extends BaseModel{

    private int companyid;
    private String comName;
    private String jobNameAll;
    private String meetingTime;
    private String location;
    private String eventJobid;
    private int status;
    private int projeventid;
    private String img;
    private int projectid;

    /**
     * Returns the stored list itself, so a caller that changes the returned list changes this
     * bean.
     */
    public List<BiddingBean> getCompanies() {
        return companies;
    }

    /**
     * Stores the given reference as is, so later changes to the caller's list show up here.
     */
    public void setCompanies(List<BiddingBean> companies) {
        this.companies = companies;
    }

    private List<BiddingBean> companies;

    public List<PostBean> getJobs() {
        return jobs;
    }

    public void setJobs(List<PostBean> jobs) {
        this.jobs = jobs;
    }

    private List<PostBean> jobs;

    public int getProjectid() {
        return projectid;
    }

    public void setProjectid(int projectid) {
        this.projectid = projectid;
    }

    public int getCompanyid() {
        return companyid;
    }

    public void setCompanyid(int companyid) {
        this.companyid = companyid;
    }

    /**
     * eventJobid is a String while the other ids are ints, so nothing here treats it as a number.
     */
    public String getEventJobid() {
        return eventJobid;
    }

    public void setEventJobid(String eventJobid) {
        this.eventJobid = eventJobid;
    }

    public int getProjeventid() {
        return projeventid;
    }

    public void setProjeventid(int projeventid) {
        this.projeventid = projeventid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getJobNameAll() {
        return jobNameAll;
    }

    public void setJobNameAll(String jobNameAll) {
        this.jobNameAll = jobNameAll;
    }

    public String getMeetingTime() {
        return meetingTime;
    }

    public void setMeetingTime(String meetingTime) {
        this.meetingTime = meetingTime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

}
