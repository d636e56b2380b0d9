/*
 * Holds a user key and a user type, both strings, through plain getters and setters; both stay
 * null until set.
 */
package in.mc.recruit.sign;

import com.dj.basemodule.base.BaseModel;

public class UserDidModel extends BaseModel {

    private String userkey;
    private String usertype;

    public String getUserkey() {
        return userkey;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUserkey(String userkey) {
        this.userkey = userkey;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

}
