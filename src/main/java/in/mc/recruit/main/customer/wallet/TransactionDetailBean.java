/*
 * Model for one transaction entry with five string fields (transdate, content, transmoney,
 * premoney, aftermoney), read and written only through plain getters and setters. No parsing or
 * checks are done, so values stay exactly as set, and it serves as the item type wrapped by
 * TransactionDetailSection.
 */
package in.mc.recruit.main.customer.wallet;

import com.dj.basemodule.base.BaseModel;

public class TransactionDetailBean extends BaseModel {

    /**
     * Every field is a String, so amounts and dates are shown as given and not computed on.
     */
    private String transdate;
    private String content;
    private String transmoney;
    private String premoney;
    private String aftermoney;

    public String getTransdate() {
        return transdate;
    }

    public void setTransdate(String transdate) {
        this.transdate = transdate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTransmoney() {
        return transmoney;
    }

    public void setTransmoney(String transmoney) {
        this.transmoney = transmoney;
    }

    public String getPremoney() {
        return premoney;
    }

    public void setPremoney(String premoney) {
        this.premoney = premoney;
    }

    public String getAftermoney() {
        return aftermoney;
    }

    public void setAftermoney(String aftermoney) {
        this.aftermoney = aftermoney;
    }
}
