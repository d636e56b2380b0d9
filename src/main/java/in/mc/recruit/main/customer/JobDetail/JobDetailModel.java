/*
 * Holds one job's details as a tree of getter/setter beans: the top level carries the job's own
 * fields, plus one company record, a list of other job entries, a list of question items with
 * nested answers, and welfare entries. No method computes, validates or converts anything. Each
 * getter returns the stored field and each setter replaces it, so lists are shared by reference
 * with whoever set or read them. Unset fields keep Java defaults, null for objects and lists and 0
 * for ints. The welfare type is reused at three levels, while the question and answer types are
 * inner classes that need an enclosing instance to be created.
 */
package in.mc.recruit.main.customer.JobDetail;

import com.dj.basemodule.base.BaseModel;

import java.util.List;

/**
 * Top-level job record. Several values come in pairs of an int and a String, such as city and
 * cityname, status and statusstr, or view and viewstr. Nothing here derives one from the other,
 * since each is set by its own setter, so updating one side leaves the other stale until it is set
 * too.
 */
public class JobDetailModel extends BaseModel {

    private String          activeurl;
    private String          addr;
    /**
     * Defaults to 0 when never set, so 0 cannot tell an unset area from one whose value really is
     * zero; the same holds for every int field in these classes.
     */
    private int             area;
    private String          areaname;
    private int             chatstatus;
    private int             city;
    private String          cityname;
    private int             collection;
    private int             collectionnum;
    /**
     * Single nested company record; null until setCompanyinfo is called, so any read through it
     * needs a null check first.
     */
    private NmcCompanyItem  companyinfo;
    private String          completeaddr;
    private int             delivery;
    private String          distance;
    private int             func;
    private String          funcname;
    private String          jd;
    private String          jobdate;
    private String          jobdegree;
    private String          jobexpr;
    private int             jobid;
    /**
     * Entries for other jobs, each a static NmcJobsItem with its own welfare list, kept apart from
     * this job's welfares.
     */
    private List<NmcJobsItem> joblist;
    private int             jobtop;
    /**
     * Age and salary bounds are Strings, so comparing them needs parsing that must cope with null
     * or non-numeric text; with minsalary "5" and maxsalary "20", String.compareTo ranks "5" after
     * "20" although 5 is less than 20.
     */
    private String          maxage;
    private String          maxsalary;
    private String          minage;
    private String          minsalary;
    private String          mobile;
    private int             open;
    private String          photourl;

    /**
     * Non-static inner class, so every instance is bound to a JobDetailModel and is created as
     * model.new UserProblemItem(); its constructor takes the enclosing model as a hidden
     * parameter, so it has no true no-argument constructor.
     */
    public class UserProblemItem extends BaseModel{
        /**
         * Answers to this question; null until setAnswer is called.
         */
        private List<UserAnswerItem> answer;
        /**
         * Plain int with no range check; any value is stored as given, and 0 is also what an unset
         * field reads as.
         */
        private int answerYN;
        private int companyid;
        private String companyname;
        private String content;
        private int followYN;
        private int jobid;
        private int own;
        private String photourl;
        /**
         * Held as an int here, while UserAnswerItem keeps its problemid as a String, so linking an
         * answer to its question means converting one side; Integer.parseInt on the answer's value
         * throws NumberFormatException for null or non-numeric text.
         */
        private int problemid;
        private int uid;
        private String username;

        /**
         * Inner class of UserProblemItem, so creating one needs a question instance, as
         * problem.new UserAnswerItem(), and through that question it is also tied to a
         * JobDetailModel.
         */
        public class UserAnswerItem extends BaseModel{
            private int active;
            private String content;
            private int id;
            /**
             * Only field in these classes with an underscore; its accessors keep that spelling as
             * getLike_count and setLike_count, so any code that maps field names to accessor names
             * must match it exactly.
             */
            private int like_count;
            private int own;
            private int parent;
            /**
             * String here, unlike the int problemid of the enclosing question; equal ids such as 7
             * and "7" only match after a conversion.
             */
            private String problemid;
            private int quality;
            /**
             * Kept as text, so any arithmetic on it needs parsing first.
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

            public int getQuality() {
                return quality;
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

            public void setQuality(int quality) {
                this.quality = quality;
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

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through it
         * changes this question's answers.
         */
        public List<UserAnswerItem> getAnswer() {
            return answer;
        }

        public int getAnswerYN() {
            return answerYN;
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

        public int getOwn() {
            return own;
        }

        public String getPhotourl() {
            return photourl;
        }

        public int getProblemid() {
            return problemid;
        }

        public int getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up here too.
         */
        public void setAnswer(List<UserAnswerItem> answer) {
            this.answer = answer;
        }

        public void setAnswerYN(int answerYN) {
            this.answerYN = answerYN;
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

        public void setOwn(int own) {
            this.own = own;
        }

        public void setPhotourl(String photourl) {
            this.photourl = photourl;
        }

        public void setProblemid(int problemid) {
            this.problemid = problemid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    /**
     * Ordinary field of the top-level model despite being declared after the inner class; null
     * until setProblemItems is called.
     */
    private List<UserProblemItem> problemItems;

    /**
     * Separate from minsalary and maxsalary; no code here builds it from them, so changing the
     * bounds leaves this text as it was.
     */
    private String          salarystr;
    private String          salarytype;
    private int             sendcard;
    /**
     * Int code beside statusstr; the two are set independently and can disagree.
     */
    private int             status;
    private String          statusstr;
    private String          system;
    private String          title;
    private String          typestr;

    /**
     * List of String entries; null until setUseravatar is called.
     */
    private List<String> useravatar;

    private int             view;
    private String          viewstr;

    /**
     * Public, unlike the other top-level fields, so callers can read or replace it directly as
     * well as through getWelfares and setWelfares; both paths work on the same reference.
     */
    public List<SysNmcWelfare> welfares;

    /**
     * Static nested class, so it can be created without a JobDetailModel; the same type fills the
     * welfare lists of this model, of NmcJobsItem and of NmcCompanyItem.
     */
    public static class SysNmcWelfare extends BaseModel {

        /**
         * Only constructor, and because Java adds no default constructor once one is declared,
         * every creation must supply all three values; the setters can change them afterwards.
         */
        public SysNmcWelfare(int code, String name, String welfareurl) {
            this.code = code;
            this.name = name;
            this.welfareurl = welfareurl;
        }

        private int     code;
        private String  name;
        private String  welfareurl;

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


    public String getActiveurl() {
        return activeurl;
    }

    public String getAddr() {
        return addr;
    }

    public int getArea() {
        return area;
    }

    public String getAreaname() {
        return areaname;
    }

    public int getChatstatus() {
        return chatstatus;
    }

    public int getCity() {
        return city;
    }

    public String getCityname() {
        return cityname;
    }

    public int getCollection() {
        return collection;
    }

    public int getCollectionnum() {
        return collectionnum;
    }


    /**
     * Returns null until setCompanyinfo runs, so callers reading company fields such as name or
     * logo must check for null first.
     */
    public NmcCompanyItem getCompanyinfo() {
        return companyinfo;
    }

    public String getCompleteaddr() {
        return completeaddr;
    }

    public int getDelivery() {
        return delivery;
    }

    public String getDistance() {
        return distance;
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

    public String getJobdate() {
        return jobdate;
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


    /**
     * Returns the live list; modifying it alters this model's entries.
     */
    public List<NmcJobsItem> getJoblist() {
        return joblist;
    }

    public int getJobtop() {
        return jobtop;
    }


    /**
     * Returned as text; an absent bound is null rather than a number.
     */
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

    public int getOpen() {
        return open;
    }

    public String getPhotourl() {
        return photourl;
    }

    /**
     * Null if never set; callers iterating it need a null check.
     */
    public List<UserProblemItem> getProblemItems() {
        return problemItems;
    }

    public String getSalarystr() {
        return salarystr;
    }

    public String getSalarytype() {
        return salarytype;
    }

    public int getSendcard() {
        return sendcard;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusstr() {
        return statusstr;
    }

    public String getSystem() {
        return system;
    }

    public String getTitle() {
        return title;
    }

    public String getTypestr() {
        return typestr;
    }

    public List<String> getUseravatar() {
        return useravatar;
    }

    public int getView() {
        return view;
    }

    public String getViewstr() {
        return viewstr;
    }


    /**
     * Returns the same list that the public welfares field holds, so direct field writes are
     * visible here.
     */
    public List<SysNmcWelfare> getWelfares() {
        return welfares;
    }

    /**
     * Setters below store values as given, with no validation, trimming or null checks; int
     * setters accept any value including negatives.
     */
    public void setActiveurl(String activeurl) {
        this.activeurl = activeurl;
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

    public void setChatstatus(int chatstatus) {
        this.chatstatus = chatstatus;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public void setCollection(int collection) {
        this.collection = collection;
    }

    public void setCollectionnum(int collectionnum) {
        this.collectionnum = collectionnum;
    }


    public void setCompanyinfo(NmcCompanyItem companyinfo) {
        this.companyinfo = companyinfo;
    }

    public void setCompleteaddr(String completeaddr) {
        this.completeaddr = completeaddr;
    }

    public void setDelivery(int delivery) {
        this.delivery = delivery;
    }

    public void setDistance(String distance) {
        this.distance = distance;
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

    public void setJobdate(String jobdate) {
        this.jobdate = jobdate;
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


    /**
     * Stores the reference without copying, so the caller and this model share one list.
     */
    public void setJoblist(List<NmcJobsItem> joblist) {
        this.joblist = joblist;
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

    public void setOpen(int open) {
        this.open = open;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    /**
     * Each UserProblemItem in the list was created against some JobDetailModel, and nothing here
     * requires it to be this one.
     */
    public void setProblemItems(List<UserProblemItem> problemItems) {
        this.problemItems = problemItems;
    }

    public void setSalarystr(String salarystr) {
        this.salarystr = salarystr;
    }

    public void setSalarytype(String salarytype) {
        this.salarytype = salarytype;
    }

    public void setSendcard(int sendcard) {
        this.sendcard = sendcard;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusstr(String statusstr) {
        this.statusstr = statusstr;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypestr(String typestr) {
        this.typestr = typestr;
    }

    public void setUseravatar(List<String> useravatar) {
        this.useravatar = useravatar;
    }

    public void setView(int view) {
        this.view = view;
    }

    public void setViewstr(String viewstr) {
        this.viewstr = viewstr;
    }

    /**
     * Replaces the same reference that the public field exposes.
     */
    public void setWelfares(List<SysNmcWelfare> welfares) {
        this.welfares = welfares;
    }

    /**
     * Static nested entry for another job in joblist; it carries its own company name and logo as
     * Strings rather than an NmcCompanyItem, so the two can differ.
     */
    public static class NmcJobsItem extends BaseModel {

        private String areastr;
        private String companylogo;
        private String companyname;
        private String content;

        /**
         * Independent of the top-level jobid; an entry's id may equal the enclosing model's, and
         * nothing here filters that case.
         */
        private int     jobid;
        /**
         * Date kept as a String; nothing here parses or formats it.
         */
        private String  refreshdateStr;

        private String  salaryinfo;
        private int     status;
        private String  system;

        /**
         * Spelled titile, unlike the top-level title field, and its accessors follow that spelling
         * as getTitile and setTitile.
         */
        private String  titile;
        private String  typestr;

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

        /**
         * Returns the titile field; code written against the top level's getTitle will not find a
         * getTitle on this type.
         */
        public String getTitile() {
            return titile;
        }

        public String getTypestr() {
            return typestr;
        }

        /**
         * Returns this entry's own list, which is separate from the top-level welfares unless the
         * same list object was passed to both setters.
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

        public void setWelfares(List<SysNmcWelfare> welfares) {
            this.welfares = welfares;
        }
    }


    /**
     * Static nested company record held in companyinfo; its location text fields are areastr and
     * citystr, where the top level uses areaname and cityname, beside the same int area and city.
     */
    public static class NmcCompanyItem extends BaseModel {

        private String  addr;
        private String  addrcomplete;
        private int     area;
        private String  areastr;
        private int     branchid;
        private int     buid;
        private int     city;
        private String  citystr;
        private String  comsize;
        private String  fullname;

        /**
         * Public, like the top-level welfares, so it can be read or replaced directly as well as
         * through its accessors.
         */
        public List<String> imgurls;


        private int     industry1;
        private String  industry1str;

        private String  logo;
        private String  name;
        private String  shortintro;
        private String  username;
        /**
         * Int code beside verifystatusstr; the two are set separately and nothing here keeps them
         * consistent.
         */
        private int     verifystatus;
        private String  verifystatusstr;
        /**
         * The company's own welfare list, distinct from the job-level lists unless one list object
         * is shared.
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

        public int getBranchid() {
            return branchid;
        }

        public int getBuid() {
            return buid;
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

        public void setBranchid(int branchid) {
            this.branchid = branchid;
        }

        public void setBuid(int buid) {
            this.buid = buid;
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

        /**
         * Stores the caller's list reference; later edits through either side affect both.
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

        /**
         * Keeps the given list without copying, so this company record shares it with the caller.
         */
        public void setWelfares(List<SysNmcWelfare> welfares) {
            this.welfares = welfares;
        }
    }


}
