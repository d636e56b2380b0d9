/*
 * Holds one entry of the list as plain fields with getters and setters, on top of BaseModel.
 * SeeMeAdapter reads logo, username, createdate, branchname, type2, comsize and industry1str to
 * fill a row. SeeMeActivity reads branchid when the row is tapped.
 */
package in.mc.recruit.main.customer.seeme;

import com.dj.basemodule.base.BaseModel;

public class SeeMeBean extends BaseModel {

    /**
     * Base image URL; the adapter appends a resize query to it, and an empty value shows the
     * placeholder.
     */
    private String logo;
    private int type;
    /**
     * Passed to ActivityNavigator.openPostPublisher when the row is tapped.
     */
    private int branchid;
    private String companyname;
    private String createdate;
    private String branchname;
    private String type2;
    /**
     * Shown only together with industry1str, and only when both are non-empty.
     */
    private String comsize;
    /**
     * Shown in the row cut to four characters plus "..." when longer.
     */
    private String username;
    private int companyid;
    private String industry1str;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBranchid() {
        return branchid;
    }

    public void setBranchid(int branchid) {
        this.branchid = branchid;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getBranchname() {
        return branchname;
    }

    public void setBranchname(String branchname) {
        this.branchname = branchname;
    }

    public String getType2() {
        return type2;
    }

    public void setType2(String type2) {
        this.type2 = type2;
    }

    public String getComsize() {
        return comsize;
    }

    public void setComsize(String comsize) {
        this.comsize = comsize;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getCompanyid() {
        return companyid;
    }

    public void setCompanyid(int companyid) {
        this.companyid = companyid;
    }

    public String getIndustry1str() {
        return industry1str;
    }

    public void setIndustry1str(String industry1str) {
        this.industry1str = industry1str;
    }
}
