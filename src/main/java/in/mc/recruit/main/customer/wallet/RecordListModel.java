/*
 * Holds one record row for RecordAdapter: avatar URL, nickname, date, money, detail name and total
 * text as strings, plus two ints.
 */
package in.mc.recruit.main.customer.wallet;

import com.dj.basemodule.base.BaseModel;

public class RecordListModel extends BaseModel {
    private String activitydetailname;
    private String createdate;
    /**
     * RecordAdapter treats 1 as one badge and any other value as the other, so an unset 0 falls to
     * the second badge.
     */
    private int headhunter;
    private String headurl;
    private int lotteryactivityid;
    private String money;
    private String nickname;
    /**
     * When this is null or empty, RecordAdapter hides the total line instead of showing blank
     * text.
     */
    private String totalmoneystr;

    public String getActivitydetailname() {
        return activitydetailname;
    }

    public String getCreatedate() {
        return createdate;
    }

    public int getHeadhunter() {
        return headhunter;
    }

    public String getHeadurl() {
        return headurl;
    }

    public int getLotteryactivityid() {
        return lotteryactivityid;
    }

    public String getMoney() {
        return money;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTotalmoneystr() {
        return totalmoneystr;
    }

    public void setActivitydetailname(String activitydetailname) {
        this.activitydetailname = activitydetailname;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public void setHeadhunter(int headhunter) {
        this.headhunter = headhunter;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public void setLotteryactivityid(int lotteryactivityid) {
        this.lotteryactivityid = lotteryactivityid;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTotalmoneystr(String totalmoneystr) {
        this.totalmoneystr = totalmoneystr;
    }
}
