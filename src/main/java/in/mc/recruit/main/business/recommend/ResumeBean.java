/*
 * Carries the data for one recommended resume as plain fields with getters and setters on top of
 * BaseModel. The adapter in this package reads view, sex, updatedate, wantcity, avatar, nickname
 * and baseinfo; the ids, wantfuns, timestr and dailyrecommendationid are carried unchanged.
 */
package in.mc.recruit.main.business.recommend;

import com.dj.basemodule.base.BaseModel;

import java.util.List;

public class ResumeBean extends BaseModel {
    private int cuid;
    private int cvid;
    private int companycvid;
    /**
     * In the adapter, 1 selects the first styling set; 2 selects the second chip background, and
     * other values keep the chips' layout defaults.
     */
    private int view;
    /**
     * The adapter compares this with "男" to pick the man icon; every other non-empty value gets
     * the woman icon.
     */
    private String sex;
    /**
     * Shown verbatim as the row's time text.
     */
    private String updatedate;
    private String wantfuns;
    /**
     * Shown after a city label; an empty value blanks the line.
     */
    private String wantcity;
    /**
     * Image URL that the adapter extends with a resize query before loading.
     */
    private String avatar;
    /**
     * The adapter truncates it to five characters plus "..." when it is longer.
     */
    private String nickname;
    /**
     * Each entry becomes one tag chip; may be null, which yields no chips.
     */
    private List<String> baseinfo;
    private int dailyrecommendationid;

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

    public int getCompanycvid() {
        return companycvid;
    }

    public void setCompanycvid(int companycvid) {
        this.companycvid = companycvid;
    }

    public int getView() {
        return view;
    }

    public void setView(int view) {
        this.view = view;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUpdatedate() {
        return updatedate;
    }

    public void setUpdatedate(String updatedate) {
        this.updatedate = updatedate;
    }

    public String getWantfuns() {
        return wantfuns;
    }

    public void setWantfuns(String wantfuns) {
        this.wantfuns = wantfuns;
    }

    public String getWantcity() {
        return wantcity;
    }

    public void setWantcity(String wantcity) {
        this.wantcity = wantcity;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public List<String> getBaseinfo() {
        return baseinfo;
    }

    public void setBaseinfo(List<String> baseinfo) {
        this.baseinfo = baseinfo;
    }

    public int getDailyrecommendationid() {
        return dailyrecommendationid;
    }

    public void setDailyrecommendationid(int dailyrecommendationid) {
        this.dailyrecommendationid = dailyrecommendationid;
    }

    private String timestr;

    public String getTimestr() {
        return timestr;
    }

    public void setTimestr(String timestr) {
        this.timestr = timestr;
    }
}
