/*
 * Carries four String values behind plain getters and setters on top of BaseModel; balance and
 * coin are kept as text, so any arithmetic needs parsing by the caller.
 */
package in.mc.recruit.main.customer.usercenter;

import com.dj.basemodule.base.BaseModel;

public class Nmcmyinfo extends BaseModel {

    /**
     * Each field is null until its setter runs, so readers must handle null before display or
     * parsing.
     */
    private String balance;
    private String balancecontent;
    private String coin;
    private String coincontent;

    public String getBalance() {
        return balance;
    }

    public String getBalancecontent() {
        return balancecontent;
    }

    public String getCoin() {
        return coin;
    }

    public String getCoincontent() {
        return coincontent;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBalancecontent(String balancecontent) {
        this.balancecontent = balancecontent;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setCoincontent(String coincontent) {
        this.coincontent = coincontent;
    }
}
