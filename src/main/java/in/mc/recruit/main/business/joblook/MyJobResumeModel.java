/*
 * Plain data holder for one resume row: private fields with getters and setters and no logic of
 * its own. MyJobResumeAdapter reads nickname, createdate, wantcity, sex, view, avatar and baseinfo
 * from it to draw a row.
 */
package in.mc.recruit.main.business.joblook;

import com.dj.basemodule.base.BaseModel;

import java.util.List;

public class MyJobResumeModel extends BaseModel {

    private String nickname;
    /**
     * Null or empty makes the adapter fall back to a bundled default head image.
     */
    private String avatar;
    /**
     * The adapter matches this by exact string equality against one value. Null or empty clears
     * the gender icon.
     */
    private String sex;
    private String createdate;
    /**
     * The adapter compares this to 1: exactly 1 picks the resume_bg row background, and any other
     * value picks white.
     */
    private int view;
    private int jobviewid;
    /**
     * A null or empty value makes the adapter show an empty city line.
     */
    private String wantcity;
    private String wantfuns;
    private int cuid;
    private int cvid;
    private String modifydate;
    private String updatedate;
    private int companycvid;
    /**
     * May be null. The adapter copies the entries in order into its own tag list, one tag per
     * string.
     */
    private List<String> baseinfo;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public int getView() {
        return view;
    }

    public void setView(int view) {
        this.view = view;
    }

    public int getJobviewid() {
        return jobviewid;
    }

    public void setJobviewid(int jobviewid) {
        this.jobviewid = jobviewid;
    }

    public String getWantcity() {
        return wantcity;
    }

    public void setWantcity(String wantcity) {
        this.wantcity = wantcity;
    }

    public String getWantfuns() {
        return wantfuns;
    }

    public void setWantfuns(String wantfuns) {
        this.wantfuns = wantfuns;
    }

    public int getCuid() {
        return cuid;
    }

    public void setCuid(int cuid) {
        this.cuid = cuid;
    }

    public int getCvid() {
        return cvid;
    }

    public void setCvid(int cvid) {
        this.cvid = cvid;
    }

    public String getModifydate() {
        return modifydate;
    }

    public void setModifydate(String modifydate) {
        this.modifydate = modifydate;
    }

    public String getUpdatedate() {
        return updatedate;
    }

    public void setUpdatedate(String updatedate) {
        this.updatedate = updatedate;
    }

    public int getCompanycvid() {
        return companycvid;
    }

    public void setCompanycvid(int companycvid) {
        this.companycvid = companycvid;
    }

    public List<String> getBaseinfo() {
        return baseinfo;
    }

    public void setBaseinfo(List<String> baseinfo) {
        this.baseinfo = baseinfo;
    }
}
