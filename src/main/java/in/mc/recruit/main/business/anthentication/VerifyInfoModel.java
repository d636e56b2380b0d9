/*
 * Holds the verification info the activity shows and acts on. refreshVerifyStatus reads the image
 * URL, failure reason, refuse code and view flag, and the click handler reads the rule URL and
 * status string. Access is plain getters and setters with no checks; unset ints stay 0 and strings
 * null.
 */
package in.mc.recruit.main.business.anthentication;

import com.dj.basemodule.base.BaseModel;

public class VerifyInfoModel extends BaseModel {
    private int certifstatus;
    private String description;
    private String failreson;
    /**
     * Passed to the failure dialog when status is 3 and view is 1.
     */
    private int refusecode;
    private String ruleurl;
    /**
     * Compared exactly with a fixed string to decide whether commit resubmits the stored image.
     */
    private String statusstr;
    private String verrifyimgurl;
    /**
     * When it equals 1 under status 3, the failure dialog is shown.
     */
    private int view;

    public int getCertifstatus() {
        return certifstatus;
    }

    public String getDescription() {
        return description;
    }

    public String getFailreson() {
        return failreson;
    }

    public int getRefusecode() {
        return refusecode;
    }

    public String getRuleurl() {
        return ruleurl;
    }

    public String getStatusstr() {
        return statusstr;
    }

    public String getVerrifyimgurl() {
        return verrifyimgurl;
    }

    public int getView() {
        return view;
    }

    public void setCertifstatus(int certifstatus) {
        this.certifstatus = certifstatus;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFailreson(String failreson) {
        this.failreson = failreson;
    }

    public void setRefusecode(int refusecode) {
        this.refusecode = refusecode;
    }

    public void setRuleurl(String ruleurl) {
        this.ruleurl = ruleurl;
    }

    public void setStatusstr(String statusstr) {
        this.statusstr = statusstr;
    }

    public void setVerrifyimgurl(String verrifyimgurl) {
        this.verrifyimgurl = verrifyimgurl;
    }

    public void setView(int view) {
        this.view = view;
    }

}
