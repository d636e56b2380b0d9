/*
 * A plain mutable bean for one set of order and payment values. Each private field has a getter
 * and a setter that only read or assign it, with no checks or conversion. Strings read as null and
 * numbers as zero until they are set.
 */
package in.mc.recruit.main.business.setmeal;

import com.dj.basemodule.base.BaseModel;

public class AliPayResultModel  extends BaseModel {

    private String body;
    private String callbackurl;
    private String encryptStr;
    /**
     * money is a double and ototal is a string; nothing here keeps the two in step.
     */
    private double money;
    /**
     * orderid is a long and orderno is a string; neither is derived from the other.
     */
    private long orderid;
    private String orderno;
    private String ototal;
    private String subject;
    private String time;

    public String getBody() {
        return body;
    }

    public String getCallbackurl() {
        return callbackurl;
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

    public String getSubject() {
        return subject;
    }

    public String getTime() {
        return time;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCallbackurl(String callbackurl) {
        this.callbackurl = callbackurl;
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

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
