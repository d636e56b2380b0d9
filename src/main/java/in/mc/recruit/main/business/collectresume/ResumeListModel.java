/*
 * Holds one collected resume entry as read by the list adapter and by the collected-resume screen.
 */
package in.mc.recruit.main.business.collectresume;

import com.dj.basemodule.base.BaseModel;

import java.util.List;

public class ResumeListModel extends BaseModel {

    /**
     * Identifies the candidate. The screen passes it to the remove, user-info, chat-status and
     * chat-creation calls.
     */
    private int cuid;
    private String avatar;
    private String nickname;
    /**
     * The adapter compares this against one exact string to choose the gender icon, and an empty
     * value clears the icon.
     */
    private String sex;
    private String wantcity;
    private String wantfuns;
    private int cvid;
    private String updatedate;
    /**
     * May be null, in which case the adapter shows no tags.
     */
    private List<String> baseinfo;

    public int getCuid() {
        return cuid;
    }

    public void setCuid(int cuid) {
        this.cuid = cuid;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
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

    public int getCvid() {
        return cvid;
    }

    public void setCvid(int cvid) {
        this.cvid = cvid;
    }

    public String getUpdatedate() {
        return updatedate;
    }

    public void setUpdatedate(String updatedate) {
        this.updatedate = updatedate;
    }

    public List<String> getBaseinfo() {
        return baseinfo;
    }

    public void setBaseinfo(List<String> baseinfo) {
        this.baseinfo = baseinfo;
    }
}
