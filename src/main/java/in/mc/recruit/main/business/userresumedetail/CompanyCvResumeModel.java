/*
 * Holds a resume as the company side sees it: the candidate's profile, wanted salary, cities and
 * job functions, a work-experience list, a photo list, several int status and flag fields, contact
 * and interview details, and one Listitem summary. Three nested types carry the sub-objects:
 * Listitem, JobExperienceItem and FileInfo, the last being the item type that both photo adapters
 * bind. Every field, nested ones included, is read and written only through its own getter and
 * setter, which touch the field directly with no checks. Ints read 0 and references read null
 * until assigned, and list getters return the stored list itself.
 */
package in.mc.recruit.main.business.userresumedetail;

import com.dj.basemodule.base.BaseModel;

import java.util.List;

/**
 * No member of BaseModel is overridden or called here, so this class adds only fields, accessors
 * and nested types.
 */
public class CompanyCvResumeModel extends BaseModel {

    /**
     * The outer type field and Listitem's type field are stored separately, so setting one leaves
     * the other unchanged.
     */
    private int type;
    /**
     * id, uid and jobid are plain ints, so an id that was never set cannot be told apart from 0.
     */
    private int id;
    private int uid;
    private String mobile;
    private String nickname;

    private int city;//用户工作现居城市编号
    private String citystr;//用户工作现居城市名称
    private String salarytype;//用户的薪资类型
    private String avatar;//用户头像
    private String sex;
    private int age;//用户年龄
    private String jobwantedstatus;//求职状态
    /**
     * userstatus is an int, while jobwantedstatus above is a String; the two are independent, and
     * no code here links their values.
     */
    private int userstatus;
    private String degree;//学历
    private String signstr;//签名
    private String evaluation;//自我评价
    private String wantcitys; //期望工作地点编号
    /**
     * wantsalary and wantsalarystr are separate Strings, and setting one leaves the other
     * unchanged.
     */
    private String wantsalary;
    private String wantsalarystr; //期望薪资
    /**
     * Unlike wantfunsarr and workexprsarr, which are List<String>, wantcitysarr is a single
     * String.
     */
    private String wantcitysarr;
    private String wantfuns;
    /**
     * expryear and expryearstr are separate Strings, so both must be set if both are read.
     */
    private String expryear;
    private String expryearstr; //工作经验
    private int homecity; //家乡编号
    private String homecitystr; //家乡名称
    private String workexprs;
    private String interviewaddr; //面试地点
    private List<String> wantfunsarr;
    /**
     * Read and written through getJobExperienceslist and setJobExperienceslist, whose names do not
     * follow the field name. A search for userexperience accessors therefore finds nothing.
     */
    private List<JobExperienceItem> userexperience;//工作经历数组
    /**
     * Holds the FileInfo items that CompanyCvResumePhotoAdapter and UserResumePhotoAdapter take as
     * their data list.
     */
    private List<FileInfo> userphotosarr;//图库文件数组
    private List<String> workexprsarr;
    /**
     * display, status1, status2, collectionYN, chatstatus, shareYN and invitation are bare ints.
     * No code here names or checks their allowed values, and each setter accepts any int.
     */
    private int display;
    private int status1;
    private int collectionYN;
    private int status2;//用于表示状态的
    private int chatstatus;
    private int shareYN;
    /**
     * contactname and contactmobile are separate from nickname and mobile above; each setter
     * writes only its own field.
     */
    private String contactname;
    private String contactmobile;
    private int invitation;
    private String smstemplate;//短信模板
    /**
     * This jobid is separate from Listitem's jobid and interviewjobid, and nothing here copies one
     * into another.
     */
    private int jobid;
    private String jobposition;
    private String interviewposition;//职位名称
    private String interviewdate;//面试日期
    /**
     * One Listitem object, null until set. Some of its fields share names with outer ones
     * (nickname, sex, avatar, signstr, wantfuns, interviewdate), but they are stored separately,
     * so the two copies can differ.
     */
    private Listitem listitem;


    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getChatstatus() {
        return chatstatus;
    }

    public int getCity() {
        return city;
    }

    public String getCitystr() {
        return citystr;
    }

    public int getCollectionYN() {
        return collectionYN;
    }

    public String getContactmobile() {
        return contactmobile;
    }

    public String getContactname() {
        return contactname;
    }

    public String getDegree() {
        return degree;
    }

    public int getDisplay() {
        return display;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public String getExpryear() {
        return expryear;
    }

    public String getExpryearstr() {
        return expryearstr;
    }

    public int getHomecity() {
        return homecity;
    }

    public String getHomecitystr() {
        return homecitystr;
    }

    public int getId() {
        return id;
    }

    public String getInterviewaddr() {
        return interviewaddr;
    }

    public String getInterviewdate() {
        return interviewdate;
    }

    public String getInterviewposition() {
        return interviewposition;
    }

    public int getInvitation() {
        return invitation;
    }

    /**
     * Returns the userexperience list itself, null until setJobExperienceslist is called.
     */
    public List<JobExperienceItem> getJobExperienceslist() {
        return userexperience;
    }

    public int getJobid() {
        return jobid;
    }

    public String getJobposition() {
        return jobposition;
    }

    public String getJobwantedstatus() {
        return jobwantedstatus;
    }

    public Listitem getListitem() {
        return listitem;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSalarytype() {
        return salarytype;
    }

    public String getSex() {
        return sex;
    }

    public int getShareYN() {
        return shareYN;
    }

    public String getSignstr() {
        return signstr;
    }

    public String getSmstemplate() {
        return smstemplate;
    }

    public int getStatus1() {
        return status1;
    }

    public int getStatus2() {
        return status2;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    /**
     * Returns the stored list that callers can hand to the photo adapters as their data. It is
     * null until setUserphotosarr is called.
     */
    public List<FileInfo> getUserphotosarr() {
        return userphotosarr;
    }

    public int getUserstatus() {
        return userstatus;
    }

    public String getWantcitys() {
        return wantcitys;
    }

    public String getWantcitysarr() {
        return wantcitysarr;
    }

    public String getWantfuns() {
        return wantfuns;
    }

    public List<String> getWantfunsarr() {
        return wantfunsarr;
    }

    public String getWantsalary() {
        return wantsalary;
    }

    public String getWantsalarystr() {
        return wantsalarystr;
    }

    public String getWorkexprs() {
        return workexprs;
    }

    public List<String> getWorkexprsarr() {
        return workexprsarr;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setChatstatus(int chatstatus) {
        this.chatstatus = chatstatus;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setCitystr(String citystr) {
        this.citystr = citystr;
    }

    public void setCollectionYN(int collectionYN) {
        this.collectionYN = collectionYN;
    }

    public void setContactmobile(String contactmobile) {
        this.contactmobile = contactmobile;
    }

    public void setContactname(String contactname) {
        this.contactname = contactname;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public void setDisplay(int display) {
        this.display = display;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public void setExpryear(String expryear) {
        this.expryear = expryear;
    }

    public void setExpryearstr(String expryearstr) {
        this.expryearstr = expryearstr;
    }

    public void setHomecity(int homecity) {
        this.homecity = homecity;
    }

    public void setHomecitystr(String homecitystr) {
        this.homecitystr = homecitystr;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInterviewaddr(String interviewaddr) {
        this.interviewaddr = interviewaddr;
    }

    public void setInterviewdate(String interviewdate) {
        this.interviewdate = interviewdate;
    }

    public void setInterviewposition(String interviewposition) {
        this.interviewposition = interviewposition;
    }

    public void setInvitation(int invitation) {
        this.invitation = invitation;
    }

    /**
     * Stores the given list reference in userexperience without copying it.
     */
    public void setJobExperienceslist(List<JobExperienceItem> userexperience) {
        this.userexperience = userexperience;
    }

    public void setJobid(int jobid) {
        this.jobid = jobid;
    }

    public void setJobposition(String jobposition) {
        this.jobposition = jobposition;
    }

    public void setJobwantedstatus(String jobwantedstatus) {
        this.jobwantedstatus = jobwantedstatus;
    }

    public void setListitem(Listitem listitem) {
        this.listitem = listitem;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSalarytype(String salarytype) {
        this.salarytype = salarytype;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setShareYN(int shareYN) {
        this.shareYN = shareYN;
    }

    public void setSignstr(String signstr) {
        this.signstr = signstr;
    }

    public void setSmstemplate(String smstemplate) {
        this.smstemplate = smstemplate;
    }

    public void setStatus1(int status1) {
        this.status1 = status1;
    }

    public void setStatus2(int status2) {
        this.status2 = status2;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Stores the given list reference without copying it, so later changes to that list show
     * through getUserphotosarr.
     */
    public void setUserphotosarr(List<FileInfo> userphotosarr) {
        this.userphotosarr = userphotosarr;
    }

    public void setUserstatus(int userstatus) {
        this.userstatus = userstatus;
    }

    public void setWantcitys(String wantcitys) {
        this.wantcitys = wantcitys;
    }

    public void setWantcitysarr(String wantcitysarr) {
        this.wantcitysarr = wantcitysarr;
    }

    public void setWantfuns(String wantfuns) {
        this.wantfuns = wantfuns;
    }

    public void setWantfunsarr(List<String> wantfunsarr) {
        this.wantfunsarr = wantfunsarr;
    }

    public void setWantsalary(String wantsalary) {
        this.wantsalary = wantsalary;
    }

    public void setWantsalarystr(String wantsalarystr) {
        this.wantsalarystr = wantsalarystr;
    }

    public void setWorkexprs(String workexprs) {
        this.workexprs = workexprs;
    }

    public void setWorkexprsarr(List<String> workexprsarr) {
        this.workexprsarr = workexprsarr;
    }

    /**
     * Listitem is a non-static inner class extending BaseModel, so creating one needs an enclosing
     * CompanyCvResumeModel (outer.new Listitem()). Each of its 19 fields has a direct getter and
     * setter.
     */
    public class Listitem extends BaseModel {

        private int companycvid;
        private int jobid;
        private int interviewjobid;
        private int view;
        private int type;
        private int cvid;
        private String nickname;
        private String interviewdate;
        private String wantfuns;
        private String sex;
        /**
         * baseinfo is the only list in Listitem; getBaseinfo returns the stored reference and
         * setBaseinfo stores the caller's list without copying it.
         */
        private List<String> baseinfo;
        private String avatar;
        private String updatedate;
        private String funcstr;
        private String signstr;
        private String statusstr;
        private String timestr;
        private String downloadtimestr;
        /**
         * meetstatus is an int kept apart from statusstr; setting one leaves the other unchanged.
         */
        private int meetstatus;

        public String getAvatar() {
            return avatar;
        }

        /**
         * Returns the stored list, null until setBaseinfo is called.
         */
        public List<String> getBaseinfo() {
            return baseinfo;
        }

        public int getCompanycvid() {
            return companycvid;
        }

        public int getCvid() {
            return cvid;
        }

        public String getDownloadtimestr() {
            return downloadtimestr;
        }

        public String getFuncstr() {
            return funcstr;
        }

        public String getInterviewdate() {
            return interviewdate;
        }

        public int getInterviewjobid() {
            return interviewjobid;
        }

        public int getJobid() {
            return jobid;
        }

        public int getMeetstatus() {
            return meetstatus;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSex() {
            return sex;
        }

        public String getSignstr() {
            return signstr;
        }

        public String getStatusstr() {
            return statusstr;
        }

        public String getTimestr() {
            return timestr;
        }

        public int getType() {
            return type;
        }

        public String getUpdatedate() {
            return updatedate;
        }

        public int getView() {
            return view;
        }

        public String getWantfuns() {
            return wantfuns;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * Stores the given list reference without copying it.
         */
        public void setBaseinfo(List<String> baseinfo) {
            this.baseinfo = baseinfo;
        }

        public void setCompanycvid(int companycvid) {
            this.companycvid = companycvid;
        }

        public void setCvid(int cvid) {
            this.cvid = cvid;
        }

        public void setDownloadtimestr(String downloadtimestr) {
            this.downloadtimestr = downloadtimestr;
        }

        public void setFuncstr(String funcstr) {
            this.funcstr = funcstr;
        }

        public void setInterviewdate(String interviewdate) {
            this.interviewdate = interviewdate;
        }

        public void setInterviewjobid(int interviewjobid) {
            this.interviewjobid = interviewjobid;
        }

        public void setJobid(int jobid) {
            this.jobid = jobid;
        }

        public void setMeetstatus(int meetstatus) {
            this.meetstatus = meetstatus;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setSignstr(String signstr) {
            this.signstr = signstr;
        }

        public void setStatusstr(String statusstr) {
            this.statusstr = statusstr;
        }

        public void setTimestr(String timestr) {
            this.timestr = timestr;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdatedate(String updatedate) {
            this.updatedate = updatedate;
        }

        public void setView(int view) {
            this.view = view;
        }

        public void setWantfuns(String wantfuns) {
            this.wantfuns = wantfuns;
        }
    }

    /**
     * 工作经历数组
     */
    public class JobExperienceItem extends BaseModel{

        /**
         * jobtime is a String separate from starttime and endtime. Nothing here computes it from
         * them or checks that starttime comes before endtime.
         */
        private String jobtime;
        private String companyname;
        /**
         * A plain int that reads 0 until set, so an unset entry id looks like 0.
         */
        private int id;
        /**
         * jobnema is matched exactly by getJobnema and setJobnema, so renaming the field means
         * renaming both accessors as well.
         */
        private String jobnema;
        private String starttime;
        private String endtime;
        /**
         * content is free text, stored and returned unchanged.
         */
        private String content;

        public String getCompanyname() {
            return companyname;
        }

        public String getContent() {
            return content;
        }

        public String getEndtime() {
            return endtime;
        }

        public int getId() {
            return id;
        }

        public String getJobnema() {
            return jobnema;
        }

        public String getJobtime() {
            return jobtime;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setJobnema(String jobnema) {
            this.jobnema = jobnema;
        }

        public void setJobtime(String jobtime) {
            this.jobtime = jobtime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }
    }

    /**
     * 图库文件数组
     */
    public class FileInfo extends BaseModel{
        /**
         * FileInfo is a non-static inner class extending BaseModel, so each instance needs an
         * enclosing CompanyCvResumeModel. fileurl is the only field the photo adapters read.
         */
        private String fileid;
        private String filename;
        private String fileurl;
        private String ofid;
        private String point;
        /**
         * isdefault is the only int in FileInfo and reads 0 until set; no code here gives its
         * values any meaning.
         */
        private int isdefault;
        public String getFileid() {
            return fileid;
        }

        public String getFilename() {
            return filename;
        }

        /**
         * Both photo adapters' convert methods pass this value straight to ImageLoader as the
         * image source, without checking it first.
         */
        public String getFileurl() {
            return fileurl;
        }

        public int getIsdefault() {
            return isdefault;
        }

        public String getOfid() {
            return ofid;
        }

        public String getPoint() {
            return point;
        }

        public void setFileid(String fileid) {
            this.fileid = fileid;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        /**
         * Whatever is stored here, including null, is what the photo adapters later hand to
         * ImageLoader.
         */
        public void setFileurl(String fileurl) {
            this.fileurl = fileurl;
        }

        public void setIsdefault(int isdefault) {
            this.isdefault = isdefault;
        }

        public void setOfid(String ofid) {
            this.ofid = ofid;
        }

        /**
         * point is kept as a String; no code here parses or checks its contents.
         */
        public void setPoint(String point) {
            this.point = point;
        }
    }
}
