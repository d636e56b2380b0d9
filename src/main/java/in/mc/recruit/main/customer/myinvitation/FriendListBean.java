/*
 * Plain data holder for one friend entry, extending BaseModel, with a getter and a setter for each
 * field and no logic of its own. FriendListAdapter reads the nickname, avatar URL, sex, area,
 * current work, company and creation date to draw a row. It checks these strings for emptiness
 * before deciding what to show.
 */
package in.mc.recruit.main.customer.myinvitation;

import com.dj.basemodule.base.BaseModel;

public class FriendListBean extends BaseModel {

    private int friendid;
    private int friendcount;
    private String sectiontitle;
    private boolean verifyStatus;
    private String nickname;
    /**
     * An empty value makes the adapter show the default head image instead of loading a remote
     * one.
     */
    private String headingUrl;
    /**
     * Compared against the exact string "男" to choose the man icon; other non-empty values get the
     * woman icon, and empty hides it.
     */
    private String sex;
    /**
     * Appears twice in a row: as the address text and as the first tag, prefixed with "现居 ".
     */
    private String areaName;
    /**
     * Becomes its own tag, placed after the area tag, when not empty.
     */
    private String currentwork;
    private String company;
    private String grade;
    /**
     * Kept as a string and put into the row's tvDimension view exactly as received, with no
     * parsing.
     */
    private String createDate;

    public int getFriendid() {
        return friendid;
    }

    public void setFriendid(int friendid) {
        this.friendid = friendid;
    }

    public int getFriendcount() {
        return friendcount;
    }

    public void setFriendcount(int friendcount) {
        this.friendcount = friendcount;
    }

    public String getSectiontitle() {
        return sectiontitle;
    }

    public void setSectiontitle(String sectiontitle) {
        this.sectiontitle = sectiontitle;
    }

    public boolean isVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(boolean verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadingUrl() {
        return headingUrl;
    }

    public void setHeadingUrl(String headingUrl) {
        this.headingUrl = headingUrl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCurrentwork() {
        return currentwork;
    }

    public void setCurrentwork(String currentwork) {
        this.currentwork = currentwork;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
