/*
 * Wallet balance model with a status, two content strings, two balance strings and an integer coin
 * count. In the shown code only getCoin is read, by RedEnvelopesDetailActivity, to decide whether
 * a sign-up can go ahead.
 */
package in.mc.recruit.main.customer.wallet;

import com.dj.basemodule.base.BaseModel;

public class WallatBalanceBean extends BaseModel {

    private int status;
    private String content1;
    private String content2;
    private String balance;
    private String balance2;
    /**
     * Compared with the item's coin cost, and a count equal to the cost is enough to sign up.
     */
    private int coin;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContent1() {
        return content1;
    }

    public void setContent1(String content1) {
        this.content1 = content1;
    }

    public String getContent2() {
        return content2;
    }

    public void setContent2(String content2) {
        this.content2 = content2;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBalance2() {
        return balance2;
    }

    public void setBalance2(String balance2) {
        this.balance2 = balance2;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }
}
