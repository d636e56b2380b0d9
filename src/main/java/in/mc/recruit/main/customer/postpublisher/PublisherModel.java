/*
 * Holds one company record and the job records attached to it, as plain state with no logic of its
 * own. PublisherModel owns a single NmcCompanyItem and a list of NmcJobsItem. Each nested type
 * keeps its values in fields reached through getters and setters, except the public image list.
 * Nothing is validated or derived: each setter stores what it is given and each getter hands it
 * back. Int fields read 0 and object fields read null until set, and no call order is required.
 */
package in.mc.recruit.main.customer.postpublisher;

import com.dj.basemodule.base.BaseModel;

import java.util.List;

/**
 * All four types here extend BaseModel, so any behaviour beyond plain field access comes from that
 * base class rather than from this file.
 */
public class PublisherModel extends BaseModel {
    /**
     * Stays null until setCompanyinfo is called, so callers reading company data should check for
     * that.
     */
    private NmcCompanyItem companyinfo;
    /**
     * Held by reference, so the list given to setJoblist is the same one getJoblist returns, and
     * edits to it show through both.
     */
    private List<NmcJobsItem> joblist;

    /**
     * Several numeric fields, such as area, city, industry1 and verifystatus, sit beside a
     * separate string field with a similar name. The two are set independently, and nothing here
     * keeps them consistent.
     */
    public static class NmcCompanyItem extends BaseModel {
        /**
         * Public, unlike every other field in this class, so it can be read or replaced directly
         * as well as through getImgurls and setImgurls.
         */
        public List<String> imgurls;
        private int area;
        /**
         * Uses the nested SysNmcWelfare type declared below, not the one in the splash package
         * that NmcJobsItem uses.
         */
        private List<SysNmcWelfare> welfares;
        private int city;
        private int companystatus;
        private int industry1;
        private int verifystatus;
        private String addr;
        private String addrcomplete;
        private String areastr;
        private String citystr;
        private String comsize;
        private String fullname;
        private String industry1str;
        private String logo;
        private String name;
        private String shortintro;
        private String username;
        private String verifystatusstr;

        public String getAddr() {
            return addr;
        }

        public String getAddrcomplete() {
            return addrcomplete;
        }

        public int getArea() {
            return area;
        }

        public String getAreastr() {
            return areastr;
        }

        public int getCity() {
            return city;
        }

        public String getCitystr() {
            return citystr;
        }

        public int getCompanystatus() {
            return companystatus;
        }

        public String getComsize() {
            return comsize;
        }

        public String getFullname() {
            return fullname;
        }

        /**
         * Returns the stored list itself, so changes made to it alter this item.
         */
        public List<String> getImgurls() {
            return imgurls;
        }

        public int getIndustry1() {
            return industry1;
        }

        public String getIndustry1str() {
            return industry1str;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getShortintro() {
            return shortintro;
        }

        public String getUsername() {
            return username;
        }

        public int getVerifystatus() {
            return verifystatus;
        }

        public String getVerifystatusstr() {
            return verifystatusstr;
        }

        public List<SysNmcWelfare> getWelfares() {
            return welfares;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public void setAddrcomplete(String addrcomplete) {
            this.addrcomplete = addrcomplete;
        }

        public void setArea(int area) {
            this.area = area;
        }

        public void setAreastr(String areastr) {
            this.areastr = areastr;
        }

        public void setCity(int city) {
            this.city = city;
        }

        public void setCitystr(String citystr) {
            this.citystr = citystr;
        }

        public void setCompanystatus(int companystatus) {
            this.companystatus = companystatus;
        }

        public void setComsize(String comsize) {
            this.comsize = comsize;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        /**
         * Stores the list reference without copying, so later changes by the caller are seen by
         * this item.
         */
        public void setImgurls(List<String> imgurls) {
            this.imgurls = imgurls;
        }

        public void setIndustry1(int industry1) {
            this.industry1 = industry1;
        }

        public void setIndustry1str(String industry1str) {
            this.industry1str = industry1str;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setShortintro(String shortintro) {
            this.shortintro = shortintro;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setVerifystatus(int verifystatus) {
            this.verifystatus = verifystatus;
        }

        public void setVerifystatusstr(String verifystatusstr) {
            this.verifystatusstr = verifystatusstr;
        }

        public void setWelfares(List<SysNmcWelfare> welfares) {
            this.welfares = welfares;
        }

        /**
         * Declares only a three-argument constructor, so Java supplies no no-argument one. Every
         * instance must be built with a code, a name and a URL at once.
         */
        public static class SysNmcWelfare extends BaseModel {
            private int code;
            private String name;
            private String welfareurl;

            /**
             * Copies the arguments as given, so null strings are accepted and later returned
             * unchanged.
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

    /**
     * Holds one job entry. jobid, status and view default to 0, and all object fields default to
     * null until their setters run.
     */
    public static class NmcJobsItem extends BaseModel {
        private String areastr;
        private String companylogo;
        private String companyname;
        private String content;
        private int jobid;
        /**
         * Kept as a string, and nothing in this class parses or formats it as a date.
         */
        private String refreshdateStr;
        private String salaryinfo;
        private int status;
        private String system;
        private String titile;
        private String typestr;
        private int view;
        /**
         * Typed with the splash package's SysNmcWelfare, a different class from
         * NmcCompanyItem.SysNmcWelfare. A welfare list taken from a company item therefore cannot
         * be assigned here without conversion.
         */
        private List<in.mc.recruit.splash.SysNmcWelfare> welfares;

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

        public String getTypestr() {
            return typestr;
        }

        public int getView() {
            return view;
        }

        public List<in.mc.recruit.splash.SysNmcWelfare> getWelfares() {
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

        public void setTypestr(String typestr) {
            this.typestr = typestr;
        }

        public void setView(int view) {
            this.view = view;
        }

        public void setWelfares(List<in.mc.recruit.splash.SysNmcWelfare> welfares) {
            this.welfares = welfares;
        }
    }

    /**
     * Returns null if no company has been set.
     */
    public NmcCompanyItem getCompanyinfo() {
        return companyinfo;
    }

    /**
     * Returns null, not an empty list, when setJoblist has never been called.
     */
    public List<NmcJobsItem> getJoblist() {
        return joblist;
    }

    public void setCompanyinfo(NmcCompanyItem companyinfo) {
        this.companyinfo = companyinfo;
    }

    /**
     * Replaces the whole list reference. Passing null clears it, after which getJoblist returns
     * null.
     */
    public void setJoblist(List<NmcJobsItem> joblist) {
        this.joblist = joblist;
    }
}
