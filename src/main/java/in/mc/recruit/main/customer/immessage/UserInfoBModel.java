/*
 * Holds a company id, a company name, an identity string and a name kept in the field usernname.
 * Each has a plain getter and setter; the id reads 0 and the strings read null until set.
 */
package in.mc.recruit.main.customer.immessage;

import com.dj.basemodule.base.BaseModel;

public class UserInfoBModel extends BaseModel {
    private int companyid;
    private String companyname;
    private String identity;
    /**
     * The field and its accessors are all spelled usernname, so any code reading this property
     * must use that spelling.
     */
    private String usernname;

    public int getCompanyid() {
        return companyid;
    }

    public String getCompanyname() {
        return companyname;
    }

    public String getIdentity() {
        return identity;
    }

    public String getUsernname() {
        return usernname;
    }

    public void setCompanyid(int companyid) {
        this.companyid = companyid;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setUsernname(String usernname) {
        this.usernname = usernname;
    }
}
