/*
 * Holds one reward record row: who earned the reward, at which company, the amount, a grade, a row
 * background colour and a list of interview status steps. RewardRecordAdapter reads it to draw a
 * list row.
 */
package in.mc.recruit.main.customer.dynamic;

import com.dj.basemodule.base.BaseModel;

import java.util.List;

public class RewardRecordBean extends BaseModel {

    private long id;
    private String username;
    private String companyname;
    /**
     * Kept as a String and shown as is, with no formatting.
     */
    private String amount;
    /**
     * Hex colour digits without a leading '#'; the adapter adds the '#' before parsing.
     */
    private String backcolor;
    private int grade;
    /**
     * May be null. The adapter shows at most the first five entries.
     */
    private List<BonusRecordInterviewStatusItem> interviewstatus;

    public long getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getCompanyname() {
        return companyname;
    }

    public String getAmount() {
        return amount;
    }

    public String getBackcolor() {
        return backcolor;
    }

    public int getGrade() {
        return grade;
    }

    public List<BonusRecordInterviewStatusItem> getInterviewstatus() {
        return interviewstatus;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBackcolor(String backcolor) {
        this.backcolor = backcolor;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setInterviewstatus(List<BonusRecordInterviewStatusItem> interviewstatus) {
        this.interviewstatus = interviewstatus;
    }
}
