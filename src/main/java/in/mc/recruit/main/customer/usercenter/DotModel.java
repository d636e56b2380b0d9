/*
 * Carries four int values behind plain getters and setters with no validation, on top of whatever
 * BaseModel supplies.
 */
package in.mc.recruit.main.customer.usercenter;

import com.dj.basemodule.base.BaseModel;

public class DotModel extends BaseModel {

    /**
     * An int that is never set stays 0, so a caller cannot tell a missing value from a real zero
     * count or status.
     */
    private int companyviewusercount; //  查看人数
    private int deliverystatus; //  投递状态
    private int myinterviewcount; //  面试邀约
    private int myinvitationstatus;

    public int getCompanyviewusercount() {
        return companyviewusercount;
    }

    public int getDeliverystatus() {
        return deliverystatus;
    }

    public int getMyinterviewcount() {
        return myinterviewcount;
    }

    public int getMyinvitationstatus() {
        return myinvitationstatus;
    }

    public void setCompanyviewusercount(int companyviewusercount) {
        this.companyviewusercount = companyviewusercount;
    }

    public void setDeliverystatus(int deliverystatus) {
        this.deliverystatus = deliverystatus;
    }

    public void setMyinterviewcount(int myinterviewcount) {
        this.myinterviewcount = myinterviewcount;
    }

    public void setMyinvitationstatus(int myinvitationstatus) {
        this.myinvitationstatus = myinvitationstatus;
    }
}
