/*
 * Holds one income transaction: an amount, a description, a date and balances before and after.
 * All of them are plain strings with getters and setters. CumulativeIncomeActivity's row adapter
 * reads transmoney, content and transdate.
 */
package in.mc.recruit.main.customer.cumulativeincome;

import com.dj.basemodule.base.BaseModel;

public class TransrecordtotalModel extends BaseModel {
    /**
     * Amounts are stored as text, so whatever string is set is shown as is, with no numeric
     * parsing or formatting.
     */
    private String aftermoney;
    private String content;
    private String premoney;
    private String transdate;
    private String transmoney;

    public String getAftermoney() {
        return aftermoney;
    }

    public String getContent() {
        return content;
    }

    public String getPremoney() {
        return premoney;
    }

    public String getTransdate() {
        return transdate;
    }

    public String getTransmoney() {
        return transmoney;
    }

    public void setAftermoney(String aftermoney) {
        this.aftermoney = aftermoney;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPremoney(String premoney) {
        this.premoney = premoney;
    }

    public void setTransdate(String transdate) {
        this.transdate = transdate;
    }

    public void setTransmoney(String transmoney) {
        this.transmoney = transmoney;
    }
}
