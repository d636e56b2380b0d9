/*
 * Holds one coin transaction row as three strings: coin text, memo and date. GoldDetailAdapter
 * shows them, and a null or empty value becomes blank text.
 */
package in.mc.recruit.main.customer.wallet;

import com.dj.basemodule.base.BaseModel;

public class GoldDetailModel extends BaseModel {
    private String coinstr;
    private String memo;
    private String transdate;

    public String getCoinstr() {
        return coinstr;
    }

    public String getMemo() {
        return memo;
    }

    public String getTransdate() {
        return transdate;
    }

    public void setCoinstr(String coinstr) {
        this.coinstr = coinstr;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setTransdate(String transdate) {
        this.transdate = transdate;
    }
}
