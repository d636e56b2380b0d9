/*
 * Holds a flat record for an activity: several integer counts, an activity id, a total amount kept
 * as text, a sign string and an integer status, each with a getter and setter and no further
 * logic.
 */
package in.mc.recruit.main.customer.dynamic;

import com.dj.basemodule.base.BaseModel;

public class NewHeadhunterModel extends BaseModel {
    private int bonusrecordnum;
    private int coinactivityid;//活动id
    private int firendnum;//朋友数
    private int salarycardnum;
    private String signstr;
    /**
     * Kept as text, so the amount is not parsed or rounded here.
     */
    private String totalmoney;
    /**
     * Like every int field here, it reads 0 when no value was ever set.
     */
    private int status;

    public int getBonusrecordnum() {
        return bonusrecordnum;
    }
    public int getCoinactivityid() {
        return coinactivityid;
    }
    public int getFirendnum() {
        return firendnum;
    }
    public int getSalarycardnum() {
        return salarycardnum;
    }
    public String getSignstr() {
        return signstr;
    }
    public int getStatus() {
        return status;
    }
    public String getTotalmoney() {
        return totalmoney;
    }

    public void setBonusrecordnum(int bonusrecordnum) {
        this.bonusrecordnum = bonusrecordnum;
    }

    public void setCoinactivityid(int coinactivityid) {
        this.coinactivityid = coinactivityid;
    }

    public void setFirendnum(int firendnum) {
        this.firendnum = firendnum;
    }

    public void setSalarycardnum(int salarycardnum) {
        this.salarycardnum = salarycardnum;
    }

    public void setSignstr(String signstr) {
        this.signstr = signstr;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalmoney(String totalmoney) {
        this.totalmoney = totalmoney;
    }
}
