/*
 * A plain bean for a job listing: id, salary text, area, title, company name and logo, content,
 * refresh date and a list of welfare items. Each welfare item holds a code, a name and a url. Both
 * classes extend BaseModel and only store and return what they are given, with no parsing or
 * checks.
 */
package in.mc.recruit.main.business.recommend;

import com.dj.basemodule.base.BaseModel;

import java.util.List;

public class MyJobOnLineModel extends BaseModel {
    private int jobid;
    private String salaryinfo;
    private String areastr;
    private String titile;
    private String companyname;
    private String companylogo;
    private String content;
    /**
     * Kept as a String; nothing here parses or validates the date.
     */
    private String refreshdate;
    /**
     * Stays null until setWelfares is called. No empty list is created by default.
     */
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

    public String getRefreshdate() {
        return refreshdate;
    }

    public String getSalaryinfo() {
        return salaryinfo;
    }

    public String getTitile() {
        return titile;
    }

    /**
     * Returns the stored list itself, so callers that change it change this model.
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

    public void setRefreshdate(String refreshdate) {
        this.refreshdate = refreshdate;
    }

    public void setSalaryinfo(String salaryinfo) {
        this.salaryinfo = salaryinfo;
    }

    public void setTitile(String titile) {
        this.titile = titile;
    }

    public void setWelfares(List<SysNmcWelfare> welfares) {
        this.welfares = welfares;
    }

    /**
     * Static nested, so items can be built without an outer model instance.
     */
    public static class SysNmcWelfare  extends BaseModel{
        private int code;
        private String name;
        private String welfareurl;

        /**
         * The only constructor requires all three values. The class declares no no-argument
         * constructor.
         */
        public SysNmcWelfare(int code, String name, String welfareurl) {
            this.code = code;
            this.name = name;
            this.welfareurl = welfareurl;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getWelfareurl() {
            return welfareurl;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setWelfareurl(String welfareurl) {
            this.welfareurl = welfareurl;
        }
    }
}
