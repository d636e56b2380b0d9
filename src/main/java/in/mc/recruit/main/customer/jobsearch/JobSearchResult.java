/*
 * Holds one job-search response: a single company entry, a company count and a list of job
 * entries. The two nested types are plain field holders with getters and setters and no other
 * logic. Both are non-static inner classes, so in Java each instance has to be created through an
 * enclosing JobSearchResult and keeps a reference to it. Getters return the stored objects
 * themselves, including the job list, so changing a returned list changes this model.
 */
package in.mc.recruit.main.customer.jobsearch;

import com.dj.basemodule.base.BaseModel;

import in.mc.recruit.splash.SysNmcWelfare;

import java.util.List;

public class JobSearchResult extends BaseModel {

    /**
     * Single company entry; null until setComitem is called.
     */
    private NmcComItem comitem;

    /**
     * A primitive int, so it reads 0 until it is set; NmcComItem carries its own separate
     * companycount.
     */
    private int companycount;

    /**
     * Null until setJobitems is called; callers that read it need to handle both null and an empty
     * list.
     */
    private List<NmcJobsItem> jobitems;


    public NmcComItem getComitem() {
        return comitem;
    }

    public int getCompanycount() {
        return companycount;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<NmcJobsItem> getJobitems() {
        return jobitems;
    }

    public void setComitem(NmcComItem comitem) {
        this.comitem = comitem;
    }

    public void setCompanycount(int companycount) {
        this.companycount = companycount;
    }

    public void setJobitems(List<NmcJobsItem> jobitems) {
        this.jobitems = jobitems;
    }

    /**
     * Company fields that mirror the getters the company list adapter reads from SearchComsResult:
     * name, area name, content, logo, total jobs and branch id.
     */
    public class NmcComItem extends BaseModel {
        /**
         * Numeric fields are primitives and default to 0 when they are never set.
         */
        private int branchid;
        private int companyarea;
        private String companyareaname;
        private int companycity;
        private int companycount;
        /**
         * Kept alongside companyname, which a list row may cut to 12 characters for display.
         */
        private String companyfullname;
        private int companyid;
        private String companylogo;
        /**
         * String fields default to null, so display code checks them before use.
         */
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

        public int getCompanycount() {
            return companycount;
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

        public void setCompanycount(int companycount) {
            this.companycount = companycount;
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

    /**
     * One job entry with its text fields, numeric flags and counters, and the welfare entries
     * attached to it.
     */
    public class NmcJobsItem extends BaseModel {
        private String areastr;
        private String companylogo;
        private String companyname;
        private String content;
        /**
         * Int fields here are stored and returned unchanged; this class gives them no range or
         * meaning checks.
         */
        private int hottrick;
        private int jobid;
        private String mobile;
        private String name;
        private int open;
        private String refreshdateStr;
        private String salaryinfo;
        private int status;
        private String system;
        /**
         * The field name is spelled titile, and its getter and setter keep that spelling.
         */
        private String titile;
        private int top;
        private String typestr;
        private int view;

        /**
         * Null until setWelfares is called; the list is stored by reference.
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

        public int getHottrick() {
            return hottrick;
        }

        public int getJobid() {
            return jobid;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public int getOpen() {
            return open;
        }

        public String getRefreshdateStr() {
            return refreshdateStr;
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

        public String getTypestr() {
            return typestr;
        }

        public int getView() {
            return view;
        }

        /**
         * Returns the stored welfare list itself, so changes made through it reach this item.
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

        public void setHottrick(int hottrick) {
            this.hottrick = hottrick;
        }

        public void setJobid(int jobid) {
            this.jobid = jobid;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOpen(int open) {
            this.open = open;
        }

        public void setRefreshdateStr(String refreshdateStr) {
            this.refreshdateStr = refreshdateStr;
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

        public void setTypestr(String typestr) {
            this.typestr = typestr;
        }

        public void setView(int view) {
            this.view = view;
        }

        public void setWelfares(List<SysNmcWelfare> welfares) {
            this.welfares = welfares;
        }
    }
}
