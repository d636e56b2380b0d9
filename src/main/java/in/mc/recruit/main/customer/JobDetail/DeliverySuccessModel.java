package in.mc.recruit.main.customer.JobDetail;

import com.dj.basemodule.base.BaseModel;

import java.util.List;

/**
 * 报名成功后返回：相似职位（可一键投递）和提示语
 */
public class DeliverySuccessModel extends BaseModel {
    private List<NmcJobsItem> joblist;
    private String percentage;
    private String smstemplate;

    public List<NmcJobsItem> getJoblist() {
        return joblist;
    }

    public void setJoblist(List<NmcJobsItem> joblist) {
        this.joblist = joblist;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getSmstemplate() {
        return smstemplate;
    }

    public void setSmstemplate(String smstemplate) {
        this.smstemplate = smstemplate;
    }

    /**
     * checked: 0 选中 1 未选中 3/4 一键投递后置灰；status: 2 已报名
     */
    public static class NmcJobsItem extends BaseModel {
        private int jobid;
        private String titile;
        private String companyname;
        private String companylogo;
        private String salaryinfo;
        private String areastr;
        private String system;
        private int checked;
        private int status;

        public int getJobid() {
            return jobid;
        }

        public void setJobid(int jobid) {
            this.jobid = jobid;
        }

        public String getTitile() {
            return titile;
        }

        public void setTitile(String titile) {
            this.titile = titile;
        }

        public String getCompanyname() {
            return companyname;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public String getCompanylogo() {
            return companylogo;
        }

        public void setCompanylogo(String companylogo) {
            this.companylogo = companylogo;
        }

        public String getSalaryinfo() {
            return salaryinfo;
        }

        public void setSalaryinfo(String salaryinfo) {
            this.salaryinfo = salaryinfo;
        }

        public String getAreastr() {
            return areastr;
        }

        public void setAreastr(String areastr) {
            this.areastr = areastr;
        }

        public String getSystem() {
            return system;
        }

        public void setSystem(String system) {
            this.system = system;
        }

        public int getChecked() {
            return checked;
        }

        public void setChecked(int checked) {
            this.checked = checked;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
