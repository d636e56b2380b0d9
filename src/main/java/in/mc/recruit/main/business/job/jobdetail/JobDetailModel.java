/*
 * Holds the details of one job posting as plain fields with getters and setters, with nested types
 * for the company, the question-and-answer threads and the welfare tags attached to it. Nothing is
 * computed or checked: each setter stores its argument and each getter returns it. Until they are
 * set, ints read 0, the boolean reads false, and objects and lists read null. Companyinfo,
 * UserProblemItem and UserAnswerItem are inner classes, so each needs an enclosing instance to be
 * built. SysNmcWelfare is static and stands alone.
 */
package in.mc.recruit.main.business.job.jobdetail;

import com.dj.basemodule.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class JobDetailModel extends BaseModel{
    private String addr;
    /**
     * Several place and function fields come in pairs of an int and a String name (area/areaname,
     * city/cityname, func/funcname), each with its own setter. Nothing ties the two together, so
     * changing one leaves the other as it was.
     */
    private int area;
    private String areaname;
    private int city;
    private String cityname;
    /**
     * Null until setCompanyinfo runs. Since Companyinfo is an inner class, a new one must be made
     * from an existing model, as in model.new Companyinfo().
     */
    private Companyinfo companyinfo;
    private String completeaddr;
    private String failreason;
    private int func;
    private String funcname;
    private String jd;
    private String jobdegree;
    private String jobexpr;
    private int jobid;
    private int jobtop;
    /**
     * Ages and salaries are kept as text, so ordering or range checks need parsing first: compared
     * as strings, "9" sorts after "10" because '9' is greater than '1'.
     */
    private String maxage;
    private String maxsalary;
    private String minage;
    private String minsalary;
    private String mobile;
    /**
     * Null rather than empty when no list has been set. Each element is an inner UserProblemItem
     * bound to a JobDetailModel instance.
     */
    private List<UserProblemItem> problemItems;
    /**
     * Defaults to false, and its accessor follows the boolean "is" prefix: isRefreshYN, not
     * getRefreshYN.
     */
    private boolean refreshYN;
    private String ruleurl;
    private String salarystr;
    private String salarytype;
    private int status;
    private String statusstr;
    private String title;
    private String typestr;
    /**
     * Public as well as reachable through getWelfares and setWelfares, so direct field writes and
     * the setter change the same reference. This list is separate from the welfares list inside
     * Companyinfo.
     */
    public List<SysNmcWelfare> welfares;

    public String getAddr() {
        return addr;
    }

    public int getArea() {
        return area;
    }

    public String getAreaname() {
        return areaname;
    }

    public int getCity() {
        return city;
    }

    public String getCityname() {
        return cityname;
    }

    public Companyinfo getCompanyinfo() {
        return companyinfo;
    }

    public String getCompleteaddr() {
        return completeaddr;
    }

    public String getFailreason() {
        return failreason;
    }

    public int getFunc() {
        return func;
    }

    public String getFuncname() {
        return funcname;
    }

    public String getJd() {
        return jd;
    }

    public String getJobdegree() {
        return jobdegree;
    }

    public String getJobexpr() {
        return jobexpr;
    }

    public int getJobid() {
        return jobid;
    }

    public int getJobtop() {
        return jobtop;
    }

    public String getMaxage() {
        return maxage;
    }

    public String getMaxsalary() {
        return maxsalary;
    }

    public String getMinage() {
        return minage;
    }

    public String getMinsalary() {
        return minsalary;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this model's list.
     */
    public List<UserProblemItem> getProblemItems() {
        return problemItems;
    }

    public String getRuleurl() {
        return ruleurl;
    }

    public String getSalarystr() {
        return salarystr;
    }

    public String getSalarytype() {
        return salarytype;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusstr() {
        return statusstr;
    }

    public String getTitle() {
        return title;
    }

    public String getTypestr() {
        return typestr;
    }

    public List<SysNmcWelfare> getWelfares() {
        return welfares;
    }

    public boolean isRefreshYN() {
        return refreshYN;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public void setCompanyinfo(Companyinfo companyinfo) {
        this.companyinfo = companyinfo;
    }

    public void setCompleteaddr(String completeaddr) {
        this.completeaddr = completeaddr;
    }

    public void setFailreason(String failreason) {
        this.failreason = failreason;
    }

    public void setFunc(int func) {
        this.func = func;
    }

    public void setFuncname(String funcname) {
        this.funcname = funcname;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }

    public void setJobdegree(String jobdegree) {
        this.jobdegree = jobdegree;
    }

    public void setJobexpr(String jobexpr) {
        this.jobexpr = jobexpr;
    }

    public void setJobid(int jobid) {
        this.jobid = jobid;
    }

    public void setJobtop(int jobtop) {
        this.jobtop = jobtop;
    }

    public void setMaxage(String maxage) {
        this.maxage = maxage;
    }

    public void setMaxsalary(String maxsalary) {
        this.maxsalary = maxsalary;
    }

    public void setMinage(String minage) {
        this.minage = minage;
    }

    public void setMinsalary(String minsalary) {
        this.minsalary = minsalary;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Keeps the caller's list reference as it is, so later changes to that list show through
     * getProblemItems.
     */
    public void setProblemItems(List<UserProblemItem> problemItems) {
        this.problemItems = problemItems;
    }

    public void setRefreshYN(boolean refreshYN) {
        this.refreshYN = refreshYN;
    }

    public void setRuleurl(String ruleurl) {
        this.ruleurl = ruleurl;
    }

    public void setSalarystr(String salarystr) {
        this.salarystr = salarystr;
    }

    public void setSalarytype(String salarytype) {
        this.salarytype = salarytype;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusstr(String statusstr) {
        this.statusstr = statusstr;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypestr(String typestr) {
        this.typestr = typestr;
    }

    public void setWelfares(List<SysNmcWelfare> welfares) {
        this.welfares = welfares;
    }

    /**
     * One question posted on this job, with who asked it and its answers. It is a non-static inner
     * class, so each instance holds a hidden reference to the JobDetailModel it was created from.
     */
    public class UserProblemItem extends BaseModel{
        private List<UserAnswerItem> answer;
        /**
         * answerYN and followYN are ints, not booleans, and both read 0 when unset.
         */
        private int answerYN;
        private int companycvid;
        private int companyid;
        private String companyname;
        private String content;
        private int followYN;
        private int jobid;
        private String photourl;
        /**
         * problemid is an int here but a String in UserAnswerItem, so matching answers to this
         * question needs a conversion, e.g. String.valueOf(problemid).
         */
        private int problemid;
        private int resumeid;
        private int uid;
        private String username;

        public List<UserAnswerItem> getAnswer() {
            return answer;
        }

        public int getAnswerYN() {
            return answerYN;
        }

        public int getCompanycvid() {
            return companycvid;
        }

        public int getCompanyid() {
            return companyid;
        }

        public String getCompanyname() {
            return companyname;
        }

        public String getContent() {
            return content;
        }

        public int getFollowYN() {
            return followYN;
        }

        public int getJobid() {
            return jobid;
        }

        public String getPhotourl() {
            return photourl;
        }

        public int getProblemid() {
            return problemid;
        }

        public int getResumeid() {
            return resumeid;
        }

        public int getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public void setAnswer(List<UserAnswerItem> answer) {
            this.answer = answer;
        }

        public void setAnswerYN(int answerYN) {
            this.answerYN = answerYN;
        }

        public void setCompanycvid(int companycvid) {
            this.companycvid = companycvid;
        }

        public void setCompanyid(int companyid) {
            this.companyid = companyid;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFollowYN(int followYN) {
            this.followYN = followYN;
        }

        public void setJobid(int jobid) {
            this.jobid = jobid;
        }

        public void setPhotourl(String photourl) {
            this.photourl = photourl;
        }

        public void setProblemid(int problemid) {
            this.problemid = problemid;
        }

        public void setResumeid(int resumeid) {
            this.resumeid = resumeid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * One reply in a question's answer list. It is nested in UserProblemItem without static,
         * so it is built from a UserProblemItem instance, as in problem.new UserAnswerItem().
         */
        public class UserAnswerItem extends BaseModel{
            private int active;
            private String content;
            private int id;
            private int like_count;
            private int own;
            /**
             * Like the other int fields, parent reads 0 when never set, which a caller cannot tell
             * apart from a stored 0.
             */
            private int parent;
            private String problemid;
            private int quality;

            /**
             * quality is read and written only through this pair; where it sits among the field
             * declarations has no effect on behavior.
             */
            public int getQuality() {
                return quality;
            }

            public void setQuality(int quality) {
                this.quality = quality;
            }

            /**
             * total is kept as a String, unlike like_count, which is an int, so any arithmetic on
             * it needs parsing first.
             */
            private String total;
            private int uid;
            private String username;

            public int getActive() {
                return active;
            }

            public String getContent() {
                return content;
            }

            public int getId() {
                return id;
            }

            public int getLike_count() {
                return like_count;
            }

            public int getOwn() {
                return own;
            }

            public int getParent() {
                return parent;
            }

            public String getProblemid() {
                return problemid;
            }

            public String getTotal() {
                return total;
            }

            public int getUid() {
                return uid;
            }

            public String getUsername() {
                return username;
            }

            public void setActive(int active) {
                this.active = active;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLike_count(int like_count) {
                this.like_count = like_count;
            }

            public void setOwn(int own) {
                this.own = own;
            }

            public void setParent(int parent) {
                this.parent = parent;
            }

            public void setProblemid(String problemid) {
                this.problemid = problemid;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }

    /**
     * Details of the company behind the job. It implements Serializable, but as a non-static inner
     * class it also holds a reference to its enclosing JobDetailModel, which Java serialization
     * writes out together with it.
     */
    public class Companyinfo implements Serializable{
        private String addr;
        private String addrcomplete;
        private int area;
        private String areastr;
        private int city;
        private String citystr;
        private String comsize;
        private String fullname;
        /**
         * A list of plain strings, null until set; the setter stores the given list reference
         * directly.
         */
        private List<String> imgurls;
        private int industry1;
        private String industry1str;
        private String logo;
        private String name;
        private String shortintro;
        private String username;
        private int verifystatus;
        private String verifystatusstr;
        /**
         * A welfare list kept for the company, distinct from the job-level welfares field of
         * JobDetailModel; setting one does not change the other.
         */
        private List<SysNmcWelfare> welfares;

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

        public String getComsize() {
            return comsize;
        }

        public String getFullname() {
            return fullname;
        }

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

        public void setComsize(String comsize) {
            this.comsize = comsize;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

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
    }

    /**
     * A welfare tag of code, name and link. Being static, it needs no enclosing JobDetailModel and
     * can be created directly with new JobDetailModel.SysNmcWelfare(...).
     */
    public static class SysNmcWelfare extends BaseModel{
        private int code;
        private String name;
        private String welfareurl;

        /**
         * The only constructor takes all three values, so the class has no no-argument
         * constructor. Code that creates one must supply them, though each can be replaced later
         * through its setter.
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
