/*
 * Carries one lottery activity and its list of detail entries, each entry with an id, name, count
 * text, money and status. The mix of string dates and long times is kept as received. Only nowdate
 * is transformed on read: the getter adds the uptime that has passed since the instance was built,
 * so repeated calls give a moving value rather than the fixed one that was stored. readAt is
 * transient, so Java serialization leaves it out.
 */
package in.mc.recruit.main.customer.wallet;

import android.os.SystemClock;

import com.dj.basemodule.base.BaseModel;

import java.util.List;

/**
 * Plain data for a lottery activity, with no logic or checks of its own beyond the getters and
 * setters; only getNowdate moves the server's time on by the time since the model was read.
 */
public class LotteryActivityModel extends BaseModel {
    private String activityname;
    private String btncontent1;
    private String btncontent2;
    private int costcoin;
    /**
     * Null unless set. getDetails returns this list itself, so a change made through the getter
     * changes the model.
     */
    private List<LotteryActivityDetail> details;
    private String enddate;
    private long endtime;
    private int lotteryactivityid;
    private String lotterymoney;
    private String memo;
    private long nowdate;
    /**
     * When this model was read, on the uptime clock in milliseconds.
     */
    private final transient long readAt = SystemClock.elapsedRealtime();
    private int participatecount;
    private long prizedate;
    private String startdate;
    private long starttime;
    private int status;
    private int surpluscount;
    private int totalcount;
    private String totalmoney;

    public String getActivityname() {
        return activityname;
    }

    public String getBtncontent1() {
        return btncontent1;
    }

    public String getBtncontent2() {
        return btncontent2;
    }

    public int getCostcoin() {
        return costcoin;
    }

    public List<LotteryActivityDetail> getDetails() {
        return details;
    }

    public String getEnddate() {
        return enddate;
    }

    public long getEndtime() {
        return endtime;
    }

    public int getLotteryactivityid() {
        return lotteryactivityid;
    }

    public String getLotterymoney() {
        return lotterymoney;
    }

    public String getMemo() {
        return memo;
    }

    /**
     * For example, with nowdate 1,000,000, read at uptime 50,000 and called at uptime 65,000, this
     * returns 1,015,000. The sum assumes nowdate is in milliseconds, like elapsedRealtime, which
     * keeps counting through deep sleep and does not follow changes to the wall clock.
     */
    public long getNowdate() {
        // A countdown bound minutes after the answer came starts from the time left now.
        return nowdate + SystemClock.elapsedRealtime() - readAt;
    }

    public int getParticipatecount() {
        return participatecount;
    }

    public long getPrizedate() {
        return prizedate;
    }

    public String getStartdate() {
        return startdate;
    }

    public long getStarttime() {
        return starttime;
    }

    public int getStatus() {
        return status;
    }

    public int getSurpluscount() {
        return surpluscount;
    }

    public int getTotalcount() {
        return totalcount;
    }

    public String getTotalmoney() {
        return totalmoney;
    }

    public void setActivityname(String activityname) {
        this.activityname = activityname;
    }

    public void setBtncontent1(String btncontent1) {
        this.btncontent1 = btncontent1;
    }

    public void setBtncontent2(String btncontent2) {
        this.btncontent2 = btncontent2;
    }

    public void setCostcoin(int costcoin) {
        this.costcoin = costcoin;
    }

    public void setDetails(List<LotteryActivityDetail> details) {
        this.details = details;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public void setLotteryactivityid(int lotteryactivityid) {
        this.lotteryactivityid = lotteryactivityid;
    }

    public void setLotterymoney(String lotterymoney) {
        this.lotterymoney = lotterymoney;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * readAt is not reset here, so a value set later still gets the whole time since construction
     * added to it.
     */
    public void setNowdate(long nowdate) {
        this.nowdate = nowdate;
    }

    public void setParticipatecount(int participatecount) {
        this.participatecount = participatecount;
    }

    public void setPrizedate(long prizedate) {
        this.prizedate = prizedate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSurpluscount(int surpluscount) {
        this.surpluscount = surpluscount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    public void setTotalmoney(String totalmoney) {
        this.totalmoney = totalmoney;
    }

    /**
     * This is a non-static inner class, so each instance belongs to an enclosing
     * LotteryActivityModel instance and cannot be created without one.
     */
    public class LotteryActivityDetail extends BaseModel {
        private int activitydetailid;
        private String activitydetailname;
        private String countstr;
        private String money;
        private int status;

        public int getActivitydetailid() {
            return activitydetailid;
        }

        public String getActivitydetailname() {
            return activitydetailname;
        }

        public String getCountstr() {
            return countstr;
        }

        public String getMoney() {
            return money;
        }

        public int getStatus() {
            return status;
        }

        public void setActivitydetailid(int activitydetailid) {
            this.activitydetailid = activitydetailid;
        }

        public void setActivitydetailname(String activitydetailname) {
            this.activitydetailname = activitydetailname;
        }

        public void setCountstr(String countstr) {
            this.countstr = countstr;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
