/*
 * Data holder for one post: company logo, area, salary text, company name, title, content, four
 * int values and a list of SysNmcWelfare entries, each with a plain getter and setter that does no
 * checks or conversions.
 */
package in.mc.recruit.main.customer.index;

import com.dj.basemodule.base.BaseModel;

import in.mc.recruit.splash.SysNmcWelfare;

import java.util.List;

public class PostBean extends BaseModel{
    /**
     * All strings are null until set; titile keeps that spelling in both its field and its
     * accessors.
     */
    private String companylogo,areastr,salaryinfo,companyname,system,titile,content;
    /**
     * These ints start at 0 when never set, so a stored 0 cannot be told apart from a value that
     * was never given.
     */
    private int top,status,view,jobid;
    private List<SysNmcWelfare> welfares;

    public String getAreastr() {
        return areastr;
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

    public int getJobid() {
        return jobid;
    }

    public String getSalaryinfo() {
        return salaryinfo;
    }

    public int getStatus() {
        return status;
    }

    public String getSystem() {
        return system;
    }

    public String getTitile() {
        return titile;
    }

    public int getTop() {
        return top;
    }

    public int getView() {
        return view;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this bean; it is
     * null until setWelfares is called.
     */
    public List<SysNmcWelfare> getWelfares() {
        return welfares;
    }

    public void setAreastr(String areastr) {
        this.areastr = areastr;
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

    public void setJobid(int jobid) {
        this.jobid = jobid;
    }

    public void setSalaryinfo(String salaryinfo) {
        this.salaryinfo = salaryinfo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public void setTitile(String titile) {
        this.titile = titile;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setView(int view) {
        this.view = view;
    }

    public void setWelfares(List<SysNmcWelfare> welfares) {
        this.welfares = welfares;
    }
}
