/*
 * Holds one bank card record: numeric id, holder username, idcard, card number, bank name and
 * logo, with plain getters and setters. WithDrawActivity takes the first element of the
 * default-card result and shows bankname, bankno and username. It forwards id, username and idcard
 * to the card list.
 */
package in.mc.recruit.main.customer.wallet.withdraw;

import com.dj.basemodule.base.BaseModel;

public class DefaultBankModel extends BaseModel {


    private int id;
    private String username;
    private String idcard;
    private String bankno;
    private String bankname;
    private String logo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getBankno() {
        return bankno;
    }

    public void setBankno(String bankno) {
        this.bankno = bankno;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
