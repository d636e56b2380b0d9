/*
 * A mutable bean holding the same nine order and payment values as AliPayResultModel, plus
 * company, branch, service name and two status values. Every getter returns its field and every
 * setter assigns it without validation, so unset strings read as null and unset numbers as zero.
 * The two classes share no type except BaseModel, so moving data from one to the other means
 * copying it field by field.
 */
package in.mc.recruit.main.business.setmeal;

import com.dj.basemodule.base.BaseModel;

/**
 * Model
 */
public class McserviceBuysetmealModel extends BaseModel {

    private String body;
    /**
     * The numeric ids sit beside their names (branchid with branchname, companyid with
     * companyname), and nothing checks that a pair matches.
     */
    private int branchid;
    private String branchname;
    private String callbackurl;
    private int companyid;
    private String companyname;
    private String encryptStr;
    /**
     * money is a double and ototal is a string; neither is computed from the other here.
     */
    private double money;
    private long orderid;
    private String orderno;
    private String ototal;
    private String servicename;
    /**
     * status is an int and status2 is a string; the code keeps no link between them, so each must
     * be set on its own.
     */
    private int status;
    private String status2;
    private String subject;
    private String time;

    public String getBody() {
        return body;
    }

    public int getBranchid() {
        return branchid;
    }

    public String getBranchname() {
        return branchname;
    }

    public String getCallbackurl() {
        return callbackurl;
    }

    public int getCompanyid() {
        return companyid;
    }

    public String getCompanyname() {
        return companyname;
    }

    public String getEncryptStr() {
        return encryptStr;
    }

    public double getMoney() {
        return money;
    }

    public long getOrderid() {
        return orderid;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getOtotal() {
        return ototal;
    }

    public String getServicename() {
        return servicename;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus2() {
        return status2;
    }

    public String getSubject() {
        return subject;
    }

    public String getTime() {
        return time;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setBranchid(int branchid) {
        this.branchid = branchid;
    }

    public void setBranchname(String branchname) {
        this.branchname = branchname;
    }

    public void setCallbackurl(String callbackurl) {
        this.callbackurl = callbackurl;
    }

    public void setCompanyid(int companyid) {
        this.companyid = companyid;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public void setEncryptStr(String encryptStr) {
        this.encryptStr = encryptStr;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setOrderid(long orderid) {
        this.orderid = orderid;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setOtotal(String ototal) {
        this.ototal = ototal;
    }

    public void setServicename(String servicename) {
        this.servicename = servicename;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus2(String status2) {
        this.status2 = status2;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
