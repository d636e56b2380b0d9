/*
 * Holds one interview entry for display: job title, company, salary text, meeting time text, full
 * address and a contact name and mobile number. All are plain strings with getters and setters and
 * no checks. MyMeetActivity receives a list of these inside an ApiResult, shows each in a list
 * row, dials the contact mobile and opens a map for the address.
 */
package in.mc.recruit.main.customer.mymeet;

import com.dj.basemodule.base.BaseModel;

public class InterViewModel extends BaseModel {

    private  String addrcomplete;
    private  String companyname;
    private  String contactmobile;
    private  String contactname;

    /**
     * The date and salary arrive as ready-made text and are shown as they are; nothing here parses
     * them.
     */
    private  String meetingdatestr;
    private  String salarystr;
    private  String title;


    public String getAddrcomplete() {
        return addrcomplete;
    }

    public String getCompanyname() {
        return companyname;
    }

    public String getContactmobile() {
        return contactmobile;
    }

    public String getContactname() {
        return contactname;
    }

    public String getMeetingdatestr() {
        return meetingdatestr;
    }

    public String getSalarystr() {
        return salarystr;
    }

    public String getTitle() {
        return title;
    }



    public void setAddrcomplete(String addrcomplete) {
        this.addrcomplete = addrcomplete;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public void setContactmobile(String contactmobile) {
        this.contactmobile = contactmobile;
    }

    public void setContactname(String contactname) {
        this.contactname = contactname;
    }

    public void setMeetingdatestr(String meetingdatestr) {
        this.meetingdatestr = meetingdatestr;
    }

    public void setSalarystr(String salarystr) {
        this.salarystr = salarystr;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
