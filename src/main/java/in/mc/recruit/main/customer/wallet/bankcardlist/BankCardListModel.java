package in.mc.recruit.main.customer.wallet.bankcardlist;

import com.dj.basemodule.base.BaseModel;

/**
 * 银行卡
 */
public class BankCardListModel extends BaseModel {
    private int id;
    private String bankno;
    private String bankname;
    private String logo;
    private int state;//1 当前默认卡

    public int getId() {
        return id;
    }

    public String getBankno() {
        return bankno;
    }

    public String getBankname() {
        return bankname;
    }

    public String getLogo() {
        return logo;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
