/*
 * Holds a sign-in result: a token string plus four integer flags, each with a plain getter and
 * setter, on top of BaseModel.
 */
package in.mc.recruit.sign;

import com.dj.basemodule.base.BaseModel;

/**
 * 登录实体
 */
public class SignModel extends BaseModel {

    /**
     * Plain string with no checks; it stays null until setToken is called.
     */
    private String token;
    /**
     * Like the other int flags, this is 0 until set.
     */
    private int isperfectcuser;
    private int isperfectbuser;
    private int currentstatus;
    private int isinvitation;

    public int getCurrentstatus() {
        return currentstatus;
    }

    public int getIsinvitation() {
        return isinvitation;
    }

    public int getIsperfectbuser() {
        return isperfectbuser;
    }

    public int getIsperfectcuser() {
        return isperfectcuser;
    }

    public String getToken() {
        return token;
    }

    public void setCurrentstatus(int currentstatus) {
        this.currentstatus = currentstatus;
    }

    public void setIsinvitation(int isinvitation) {
        this.isinvitation = isinvitation;
    }

    public void setIsperfectbuser(int isperfectbuser) {
        this.isperfectbuser = isperfectbuser;
    }

    public void setIsperfectcuser(int isperfectcuser) {
        this.isperfectcuser = isperfectcuser;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
