/*
 * Holds one user's profile for the head image screen: text fields for display, plus uid and a
 * checkrecord flag. The activity reads it to fill its labels and open a chat, and sets checkrecord
 * to 1 after the presenter confirms a record check.
 */
package in.mc.recruit.main.customer.qacommunity.headdetail;

import com.dj.basemodule.base.BaseModel;

public class ImUserInfoModel extends BaseModel {

    private String age;
    private String sex;
    private String city;
    private String nikename;
    private int uid;
    /**
     * 0 means the record check has not been sent yet; the activity sets it to 1 afterwards.
     */
    private int checkrecord;

    public String getAge() {
        return age;
    }

    public String getSex() {
        return sex;
    }

    public String getCity() {
        return city;
    }

    public String getNikename() {
        return nikename;
    }

    public int getUid() {
        return uid;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setNikename(String nikename) {
        this.nikename = nikename;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getCheckrecord() {
        return checkrecord;
    }

    public void setCheckrecord(int checkrecord) {
        this.checkrecord = checkrecord;
    }
}
