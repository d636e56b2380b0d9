/*
 * Holds a job list, a percentage and a smstemplate string, each reachable through plain getters
 * and setters with no checks or conversion. The list's element type is
 * DeliverySuccessModel.NmcJobsItem, a type declared elsewhere that is distinct from the
 * NmcJobsItem nested in this class. The nested class describes one job listing with company,
 * salary, area, status and welfare fields.
 */
package in.mc.recruit.main.customer.index;

import com.dj.basemodule.base.BaseModel;

import in.mc.recruit.main.customer.JobDetail.DeliverySuccessModel;
import in.mc.recruit.splash.SysNmcWelfare;

import java.util.List;

public class ListDeliverySuccessModel extends BaseModel {
    /**
     * Null until set; getJoblist returns the stored list itself, so changes made through it affect
     * this model.
     */
    private List<DeliverySuccessModel.NmcJobsItem> joblist;
    /**
     * Kept as a String; nothing here parses or validates it.
     */
    private String percentage;
    private String smstemplate;

    public List<DeliverySuccessModel.NmcJobsItem> getJoblist() {
        return joblist;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getSmstemplate() {
        return smstemplate;
    }


    public void setJoblist(List<DeliverySuccessModel.NmcJobsItem> joblist) {
        this.joblist = joblist;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public void setSmstemplate(String smstemplate) {
        this.smstemplate = smstemplate;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing ListDeliverySuccessModel
     * instance and cannot be created without one.
     */
    public class NmcJobsItem extends BaseModel {
        private String companylogo;
        private String content;
        private String companyname;
        /**
         * The int fields default to 0 when no setter has been called, so an unset jobid, view,
         * top, status or checked also reads as 0.
         */
        private int jobid;
        private String areastr;
        private int view;
        private int top;
        private int status;
        private int checked;
        /**
         * The field is spelled titile, and its getter and setter use the same spelling.
         */
        private String titile;
        private String salaryinfo;
        private String refreshdateStr;

        public String getRefreshdateStr() {
            return refreshdateStr;
        }

        /**
         * system and welfares are declared after getRefreshdateStr but are ordinary fields like
         * the rest.
         */
        private String system;
        private List<SysNmcWelfare> welfares;


        public String getSystem() {
            return system;
        }

        public String getTitile() {
            return titile;
        }

        public String getSalaryinfo() {
            return salaryinfo;
        }

        public int getChecked() {
            return checked;
        }

        public int getStatus() {
            return status;
        }

        public String getCompanylogo() {
            return companylogo;
        }

        public String getContent() {
            return content;
        }

        public String getCompanyname() {
            return companyname;
        }

        public int getJobid() {
            return jobid;
        }

        public int getTop() {
            return top;
        }

        public int getView() {
            return view;
        }

        public String getAreastr() {
            return areastr;
        }

        /**
         * Returns the stored list reference, or null if setWelfares was never called.
         */
        public List<SysNmcWelfare> getWelfares() {
            return welfares;
        }

        public void setWelfares(List<SysNmcWelfare> welfares) {
            this.welfares = welfares;
        }

        public void setAreastr(String areastr) {
            this.areastr = areastr;
        }

        public void setView(int view) {
            this.view = view;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public void setJobid(int jobid) {
            this.jobid = jobid;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCompanylogo(String companylogo) {
            this.companylogo = companylogo;
        }

        public void setSystem(String system) {
            this.system = system;
        }

        public void setRefreshdateStr(String refreshdateStr) {
            this.refreshdateStr = refreshdateStr;
        }

        public void setChecked(int checked) {
            this.checked = checked;
        }

        public void setSalaryinfo(String salaryinfo) {
            this.salaryinfo = salaryinfo;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitile(String titile) {
            this.titile = titile;
        }
    }
}
