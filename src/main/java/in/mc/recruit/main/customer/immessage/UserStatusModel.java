package in.mc.recruit.main.customer.immessage;

import com.dj.basemodule.base.BaseModel;

/**
 * Holds two int values, frozentob and frozentoc, each with a getter and setter; both read 0 until
 * set.
 */
public class UserStatusModel extends BaseModel {
    private int frozentob;
    private int frozentoc;

    public int getFrozentob() {
        return frozentob;
    }

    public int getFrozentoc() {
        return frozentoc;
    }

    public void setFrozentob(int frozentob) {
        this.frozentob = frozentob;
    }

    public void setFrozentoc(int frozentoc) {
        this.frozentoc = frozentoc;
    }
}
