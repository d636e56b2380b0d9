/*
 * Holds one user's resume detail as plain data: personal fields, wanted salary, cities and job
 * functions, work-experience text and lists, and a list of gallery photos described by the nested
 * FileInfo type. Every field is reached only through its own getter and setter, which read or
 * write the field directly with no checks, conversion or defaulting. Until a setter assigns them,
 * int fields read 0 and reference fields read null. List getters return the stored list object
 * itself, so a caller that changes it changes this model. No order of calls is required.
 */
package in.mc.recruit.main.business.userresume;

import com.dj.basemodule.base.BaseModel;

import java.util.List;

/**
 * No member of BaseModel is overridden or called here, so this class adds only fields and their
 * accessors.
 */
public class UserResumeDetailModel extends BaseModel {

    private String nickname;
    private String mobile;
    /**
     * A plain int, so an age that was never set cannot be told apart from 0.
     */
    private int age;
    private String avatar;
    private String sex;
    private String degree;
    private String salarytype;
    private String wantsalary;
    private String wantcitys;
    /**
     * The city appears twice, as this int and as the text in citystr, and homecity and homecitystr
     * do the same; each setter writes only its own field, so nothing keeps a pair in step.
     */
    private int city;
    private int homecity;
    private String evaluation;
    private String expryear;
    /**
     * wantsalarystr and wantsalary are separate Strings, and setting one leaves the other
     * unchanged.
     */
    private String wantsalarystr;
    private String citystr;
    private String homecitystr;
    private String workexprs;
    private int id;
    private int uid;
    /**
     * workexprsarr and wantfunsarr are List<String> fields beside the String fields workexprs and
     * wantfuns. No code here derives one form from the other.
     */
    private List<String> workexprsarr;
    private List<String> wantfunsarr;
    /**
     * Holds UserResumeDetailModel.FileInfo items. That is a different class from
     * CompanyCvResumeModel.FileInfo, which UserResumePhotoAdapter takes as its item type, so this
     * list cannot be passed to that adapter as it is.
     */
    private List<FileInfo> userphotosarr;
    private String wantfuns;
    /**
     * Unlike wantfunsarr and workexprsarr, wantcitysarr is a single String and not a list.
     */
    private String wantcitysarr;

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCity() {
        return city;
    }

    public String getCitystr() {
        return citystr;
    }

    public String getDegree() {
        return degree;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public String getExpryear() {
        return expryear;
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

    public int getUid() {
        return uid;
    }

    /**
     * Returns the stored list reference, which is null until setUserphotosarr is called, so
     * callers iterating it need a null check.
     */
    public List<FileInfo> getUserphotosarr() {
        return userphotosarr;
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

    public void setCity(int city) {
        this.city = city;
    }

    public void setCitystr(String citystr) {
        this.citystr = citystr;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public void setExpryear(String expryear) {
        this.expryear = expryear;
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

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Stores the given list reference without copying it, so later edits the caller makes to that
     * list show through this model.
     */
    public void setUserphotosarr(List<FileInfo> userphotosarr) {
        this.userphotosarr = userphotosarr;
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
     * 图库信息
     */
    public class FileInfo{
        /**
         * FileInfo is a non-static inner class, so each instance needs an enclosing
         * UserResumeDetailModel (outer.new FileInfo()). It has the same six fields as
         * CompanyCvResumeModel.FileInfo but does not extend BaseModel.
         */
        private String filename;
        private String ofid;
        private String fileurl;
        /**
         * isdefault is the only int field in FileInfo and reads 0 until it is set; no code here
         * gives its values any meaning.
         */
        private int isdefault;
        private String fileid;
        private String point;

        public String getFilename() {
            return filename;
        }

        public String getOfid() {
            return ofid;
        }

        public String getFileurl() {
            return fileurl;
        }

        public int getIsdefault() {
            return isdefault;
        }

        public String getFileid() {
            return fileid;
        }

        public String getPoint() {
            return point;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public void setOfid(String ofid) {
            this.ofid = ofid;
        }

        public void setFileurl(String fileurl) {
            this.fileurl = fileurl;
        }

        public void setIsdefault(int isdefault) {
            this.isdefault = isdefault;
        }

        public void setFileid(String fileid) {
            this.fileid = fileid;
        }

        public void setPoint(String point) {
            this.point = point;
        }
    }
}
