/*
 * Holds the detail of one item as plain data: text fields such as title, content, salary, tags,
 * location, company, mobile and rewards, numeric ids, two boolean flags and a list of branch
 * entries. Each field is private with a getter and setter that do no checking, so callers outside
 * this class fill and read it. It has no logic of its own beyond extending BaseModel.
 */
package in.mc.recruit.main.customer.index.meetdetail;

import com.dj.basemodule.base.BaseModel;

import java.util.List;

public class NewMeetDetailBean extends BaseModel {
    /**
     * Salary text is kept separately from salaryinfo. Both are plain strings and neither is parsed
     * here.
     */
    private String salarystr;
    /**
     * Tags are held as one string, not a list, so a caller that shows them separately has to split
     * the string itself.
     */
    private String tags;
    private String title;
    private String content;
    /**
     * Meeting time is kept as text, not a date type, so no format is checked or parsed here.
     */
    private String meetingTime;
    private String requirements;
    /**
     * The ids eventjobid and eventbrid are long, while the proj fields below are int. Any unset
     * numeric field reads as 0, so 0 cannot be told apart from a value that was never set.
     */
    private long eventjobid;
    private String intheshop;
    private String location;
    private String salaryinfo;
    private int projeventbr;
    /**
     * Stored as a String with no value check, so any text or null is kept exactly as given.
     */
    private String firendboardok;
    /**
     * moneyreward and totalreward are both strings. This class does no arithmetic on them and does
     * not keep one consistent with the other.
     */
    private String moneyreward;
    private String firendshowup;
    private String logo;
    private String memo;
    private long eventbrid;
    private String memo2;
    private String other;
    private String companyname;
    private String mobile;
    private int projeventjob;
    private int projeventid;
    private String jobtitle;
    /**
     * Both boolean flags are false until set. isenroll is read through isIsenroll(), the
     * is-prefixed accessor form for a boolean.
     */
    private boolean isenroll;
    private String totalreward;
    private boolean state;
    /**
     * Null until setBranchInfos is called. The getter returns the stored list object itself, so
     * changes made through it alter this bean's list.
     */
    private List<BranchInfos> branchInfos;

    public String getSalarystr() {
        return salarystr;
    }

    public void setSalarystr(String salarystr) {
        this.salarystr = salarystr;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMeetingTime() {
        return meetingTime;
    }

    public void setMeetingTime(String meetingTime) {
        this.meetingTime = meetingTime;
    }

    public String getRequirements() {
        return requirements;
    }

    public void setRequirements(String requirements) {
        this.requirements = requirements;
    }

    public long getEventjobid() {
        return eventjobid;
    }

    public void setEventjobid(long eventjobid) {
        this.eventjobid = eventjobid;
    }

    public String getIntheshop() {
        return intheshop;
    }

    public void setIntheshop(String intheshop) {
        this.intheshop = intheshop;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getSalaryinfo() {
        return salaryinfo;
    }

    public void setSalaryinfo(String salaryinfo) {
        this.salaryinfo = salaryinfo;
    }

    public int getProjeventbr() {
        return projeventbr;
    }

    public void setProjeventbr(int projeventbr) {
        this.projeventbr = projeventbr;
    }

    public String getFirendboardok() {
        return firendboardok;
    }

    public void setFirendboardok(String firendboardok) {
        this.firendboardok = firendboardok;
    }

    public String getMoneyreward() {
        return moneyreward;
    }

    public void setMoneyreward(String moneyreward) {
        this.moneyreward = moneyreward;
    }

    public String getFirendshowup() {
        return firendshowup;
    }

    public void setFirendshowup(String firendshowup) {
        this.firendshowup = firendshowup;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public long getEventbrid() {
        return eventbrid;
    }

    public void setEventbrid(long eventbrid) {
        this.eventbrid = eventbrid;
    }

    public String getMemo2() {
        return memo2;
    }

    public void setMemo2(String memo2) {
        this.memo2 = memo2;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getProjeventjob() {
        return projeventjob;
    }

    public void setProjeventjob(int projeventjob) {
        this.projeventjob = projeventjob;
    }

    public int getProjeventid() {
        return projeventid;
    }

    public void setProjeventid(int projeventid) {
        this.projeventid = projeventid;
    }

    public String getJobtitle() {
        return jobtitle;
    }

    public void setJobtitle(String jobtitle) {
        this.jobtitle = jobtitle;
    }

    public boolean isIsenroll() {
        return isenroll;
    }

    public void setIsenroll(boolean isenroll) {
        this.isenroll = isenroll;
    }

    public String getTotalreward() {
        return totalreward;
    }

    public void setTotalreward(String totalreward) {
        this.totalreward = totalreward;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public List<NewMeetDetailBean.BranchInfos> getBranchInfos() {
        return branchInfos;
    }

    public void setBranchInfos(List<NewMeetDetailBean.BranchInfos> branchInfos) {
        this.branchInfos = branchInfos;
    }

    /**
     * Non-static inner class, so each BranchInfos instance needs an enclosing NewMeetDetailBean.
     * It holds one branch's name and addr strings and also extends BaseModel.
     */
    public class BranchInfos extends BaseModel {
        private String name;
        private String addr;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }
    }
}
