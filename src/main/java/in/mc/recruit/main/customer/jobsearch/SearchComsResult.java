/*
 * Holds the data for one company entry of a company search: identifiers, numeric area and city
 * codes with an area name, short and full names, a logo reference, a description and a job total.
 * Each field has a plain getter and setter, and no method holds any logic or checks its input.
 */
package in.mc.recruit.main.customer.jobsearch;

import com.dj.basemodule.base.BaseModel;

public class SearchComsResult extends BaseModel {
    /**
     * No constructor or initializer assigns the fields, so numeric fields read 0 and text fields
     * read null until a setter is called.
     */
    private int branchid;
    private int companyarea;
    private String companyareaname;
    private int companycity;
    private String companyfullname;
    private int companyid;
    private String companylogo;
    private String companyname;
    private String content;
    private int totaljobs;

    public int getBranchid() {
        return branchid;
    }

    public int getCompanyarea() {
        return companyarea;
    }

    public String getCompanyareaname() {
        return companyareaname;
    }

    public int getCompanycity() {
        return companycity;
    }

    public String getCompanyfullname() {
        return companyfullname;
    }

    public int getCompanyid() {
        return companyid;
    }

    public String getCompanylogo() {
        return companylogo;
    }

    public String getCompanyname() {
        return companyname;
    }

    public String getContent() {
        return content;
    }

    public int getTotaljobs() {
        return totaljobs;
    }

    public void setBranchid(int branchid) {
        this.branchid = branchid;
    }

    public void setCompanyarea(int companyarea) {
        this.companyarea = companyarea;
    }

    public void setCompanyareaname(String companyareaname) {
        this.companyareaname = companyareaname;
    }

    public void setCompanycity(int companycity) {
        this.companycity = companycity;
    }

    public void setCompanyfullname(String companyfullname) {
        this.companyfullname = companyfullname;
    }

    public void setCompanyid(int companyid) {
        this.companyid = companyid;
    }

    public void setCompanylogo(String companylogo) {
        this.companylogo = companylogo;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTotaljobs(int totaljobs) {
        this.totaljobs = totaljobs;
    }
}
