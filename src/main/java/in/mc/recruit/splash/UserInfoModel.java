/*
 * Holds one user's profile as a mutable data bean: identity and contact data, IM credentials,
 * company details, job-seeking wishes and auto-delivery settings. Each item sits in a private
 * field with a getter and a setter. No method computes or checks anything: each getter returns
 * exactly what the last matching setter stored, or Java's default (0, false or null) if none ran.
 * Many items come as a numeric code plus a separate display string, and the class never keeps the
 * two in step. Two independent fields share the headhunter name, one boolean and one int, reached
 * through overloaded setters.
 */
package in.mc.recruit.splash;

import com.dj.basemodule.base.BaseModel;

import java.util.List;

/**
 * Fields and accessors are interleaved rather than grouped. A field's scope is the whole class
 * body, so getters placed above their field (citystr, comsize, evaluation and others) compile and
 * behave the same as if the field came first.
 */
public class UserInfoModel extends BaseModel {

    private String addr;//地址
    private String addrcomplete;//详细地址
    private String anonymous;//匿名状态
    /**
     * City codes and names for auto-delivery are each kept as one plain string, though described
     * as collections; nothing here splits or joins them, so the format is whatever the caller
     * stored.
     */
    private String automaticdeliverycitycode;//自动投递城市code集合
    private String automaticdeliverycityname;//自动投递城市名称集合
    private String automaticdeliverymoney;//自动投递薪资名称
    /**
     * Read as an int with no meaning applied here; before any setter call it is 0, which a reader
     * cannot tell apart from an explicit 0.
     */
    private int automaticdeliverytype;//自动投递状态
    /**
     * Min and max are set separately and never compared: setAutomaticminsalary(8) followed by
     * setAutomaticmaxsalary(5) leaves min 8 and max 5 exactly as given.
     */
    private int automaticmaxsalary;//自动投递最大薪资值
    private int automaticminsalary;//自动投递最小薪资值
    private String automaticsalarytype;//自动投递薪资类型
    private String avatar;//头像

    public int getAutomaticmaxsalary() {
        return automaticmaxsalary;
    }

    public int getAutomaticminsalary() {
        return automaticminsalary;
    }

    public String getAutomaticsalarytype() {
        return automaticsalarytype;
    }

    public String getAvatar() {
        return avatar;
    }

    private int birthyear;//出生年份
    /**
     * The int code and citystr are independent. setCity(10) leaves citystr holding its old name,
     * so a caller changing one must also set the other.
     */
    private int city;//当前城市code

    public int getBirthyear() {
        return birthyear;
    }

    public int getCity() {
        return city;
    }

    public String getCitystr() {
        return citystr;
    }

    public int getCompanyarea() {
        return companyarea;
    }

    public String getCompanyareastr() {
        return companyareastr;
    }

    public int getCompanycity() {
        return companycity;
    }

    public String getCompanycitystr() {
        return companycitystr;
    }

    public String getCompanyname() {
        return companyname;
    }

    private String citystr;//当前城市名称

    /**
     * Returns the boolean field isHeadhunter, not the int headhunter that getHeadhunter() returns;
     * nothing links the two, so they can disagree.
     */
    public boolean isHeadhunter() {
        return isHeadhunter;
    }

    /**
     * companyarea/companyareastr and companycity/companycitystr follow the same code-plus-name
     * pattern as city, each half written only by its own setter.
     */
    private int companyarea;//企业地区
    private String companyareastr;//企业地区名称
    private int companycity;//企业城市
    private String companycitystr;//企业城市名称
    private String companyname;//公司名称
    private String comsize;//公司规模
    private int currentstatus;//当前状态
    private String degree;//学历

    /**
     * Overload resolution picks by argument type: setHeadhunter(true) lands here and writes only
     * the boolean, while setHeadhunter(1) goes to the int version and writes only the int field.
     */
    public void setHeadhunter(boolean headhunter) {
        isHeadhunter = headhunter;
    }

    /**
     * Defaults to false until setHeadhunter(boolean) runs, whatever value the int headhunter
     * holds.
     */
    private boolean isHeadhunter;//是否是猎头

    public String getComsize() {
        return comsize;
    }

    public int getCurrentstatus() {
        return currentstatus;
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

    public String getFullname() {
        return fullname;
    }

    public boolean isImgbool() {
        return imgbool;
    }

    private String evaluation;//评价
    private String expryear;//工作年限
    private String fullname;//姓名
    public boolean isPaidedition() {
        return paidedition;
    }

    public boolean isRelease() {
        return release;
    }

    /**
     * Separate from the boolean isHeadhunter despite sharing its comment; read through
     * getHeadhunter() and written through setHeadhunter(int).
     */
    private int headhunter;//是否是猎头
    private int homecity;//家乡
    private String homecitystr;//家乡名称
    private int identity;//身份
    private String identitystr;//身份名称
    private int industry1;//行业1级
    private String industry1str;//行业1级名称
    private String invitecode;//邀请码
    /**
     * isinvitation, isopenresume and the isperfect flags are ints rather than booleans; the class
     * gives no meaning to any value, and each starts at 0.
     */
    private int isinvitation;//是否有邀请码
    private int isopenresume;//是否打开简历
    private int isperfectbuser;//B端用户是否完善资料
    public int getVerifystatus() {
        return verifystatus;
    }

    private int isperfectcuser;//C端用户是否完善资料
    private String jobwantedstatus;//求职状态
    private String logo;//公司logo
    private String mobile;//手机号码
    private String nickname;//昵称
    private int open;//是否打开
    /**
     * Primitive boolean, so it reads false until set; there is no separate unknown state.
     */
    private boolean paidedition;// 是否专业版
    /**
     * Stored as any int; no range is enforced here.
     */
    private int perfectresume;//完整度

    private boolean release;//是否有权限发布职位
    private int popup;//是否弹出
    private int popuptob;//企业端是否弹出


    private String salarytype;//薪资类型
    private String servicetelpnum;//专属客服电话
    private String sex;//性别
    private String shortintro;//一句话介绍
    /**
     * Written only by setImgbool and read by isImgbool; defaults to false.
     */
    private boolean imgbool;

    private String token;//用户token
    private boolean userdynamicunread;//用户动态是否未读
    /**
     * verifystatus and verifystatusstr are independent, like the other code-and-name pairs;
     * setting the status code leaves the text as it was.
     */
    private int verifystatus;//认证状态
    private String verifystatusstr;//认证状态名称

    private String wantcity2;//期望城市
    /**
     * wantcitys and wantcity2 are two separate strings with no conversion between them.
     */
    private String wantcitys;//期望城市id集合
    private String wantfuns;//意向职能id
    /**
     * wantfuns (one string) and wantfunsarr (a list) are not derived from each other; updating one
     * leaves the other as it was.
     */
    private List<String> wantfunsarr;//意向职能id集合
    private String wantjobname;//期望职位
    private List<Integer> wantparentfuns;  //意向职能级别1的id集合
    private String wantsalary;//期望薪资
    /**
     * Held apart from wantsalary; each has its own getter and setter and neither is computed from
     * the other.
     */
    private String wantsalary2;//期望薪资
    /**
     * Stored by reference and null until setWelfares is called.
     */
    private List<SysNmcWelfare> welfares;//福利

    /**
     * Sits among the field declarations, but works like any other accessor.
     */
    public String getWantsalary2() {
        return wantsalary2;
    }

    public void setWantsalary2(String wantsalary2) {
        this.wantsalary2 = wantsalary2;
    }

    private int workfunc;//工作性质
    private String workfuncstr;//工作性质名称
    /**
     * bIMid and cIMid are primitive ints that read 0 until set; their accessors use a lowercase
     * first letter, as in getbIMid and setcIMid.
     */
    private int bIMid;//B端IM用户id
    private String bIMpassword;//B端IM用户password
    private int cIMid;//C端IM用户id
    private String cIMpassword;//C端IM用户password
    public String getAddr() {
        return addr;
    }

    public String getAddrcomplete() {
        return addrcomplete;
    }

    public String getAnonymous() {
        return anonymous;
    }

    public String getAutomaticdeliverycitycode() {
        return automaticdeliverycitycode;
    }

    public String getAutomaticdeliverycityname() {
        return automaticdeliverycityname;
    }

    public String getAutomaticdeliverymoney() {
        return automaticdeliverymoney;
    }

    public int getAutomaticdeliverytype() {
        return automaticdeliverytype;
    }

    /**
     * Returns the int field, distinct from isHeadhunter(), which reads the boolean one.
     */
    public int getHeadhunter() {
        return headhunter;
    }

    public int getHomecity() {
        return homecity;
    }

    public String getHomecitystr() {
        return homecitystr;
    }

    public int getIdentity() {
        return identity;
    }

    public String getIdentitystr() {
        return identitystr;
    }

    public int getIndustry1() {
        return industry1;
    }

    public String getIndustry1str() {
        return industry1str;
    }
    public String getInvitecode() {
        return invitecode;
    }

    public int getIsinvitation() {
        return isinvitation;
    }

    public int getIsopenresume() {
        return isopenresume;
    }

    public int getIsperfectbuser() {
        return isperfectbuser;
    }

    public String getJobwantedstatus() {
        return jobwantedstatus;
    }

    public String getLogo() {
        return logo;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOpen() {
        return open;
    }

    public int getPopup() {
        return popup;
    }

    public String getSalarytype() {
        return salarytype;
    }

    public int getIsperfectcuser() {
        return isperfectcuser;
    }
    public int getPopuptob() {
        return popuptob;
    }

    public int getPerfectresume() {
        return perfectresume;
    }

    public String getServicetelpnum() {
        return servicetelpnum;
    }

    public String getSex() {
        return sex;
    }

    public String getShortintro() {
        return shortintro;
    }

    public String getToken() {
        return token;
    }

    public boolean isUserdynamicunread() {
        return userdynamicunread;
    }


    public String getVerifystatusstr() {
        return verifystatusstr;
    }

    public String getWantcity2() {
        return wantcity2;
    }

    public String getWantcitys() {
        return wantcitys;
    }

    public String getWantfuns() {
        return wantfuns;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes through it show up
     * in later reads; null if never set.
     */
    public List<String> getWantfunsarr() {
        return wantfunsarr;
    }

    public String getWantjobname() {
        return wantjobname;
    }

    /**
     * Same rule as the other lists: the returned reference is the live field, or null before
     * setWantparentfuns.
     */
    public List<Integer> getWantparentfuns() {
        return wantparentfuns;
    }

    public String getWantsalary() {
        return wantsalary;
    }


    public int getWorkfunc() {
        return workfunc;
    }

    public String getWorkfuncstr() {
        return workfuncstr;
    }

    public int getbIMid() {
        return bIMid;
    }

    public String getbIMpassword() {
        return bIMpassword;
    }

    public int getcIMid() {
        return cIMid;
    }

    public String getcIMpassword() {
        return cIMpassword;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setAddrcomplete(String addrcomplete) {
        this.addrcomplete = addrcomplete;
    }

    public void setAnonymous(String anonymous) {
        this.anonymous = anonymous;
    }

    public void setAutomaticdeliverycitycode(String automaticdeliverycitycode) {
        this.automaticdeliverycitycode = automaticdeliverycitycode;
    }

    public void setAutomaticdeliverycityname(String automaticdeliverycityname) {
        this.automaticdeliverycityname = automaticdeliverycityname;
    }

    public void setAutomaticdeliverymoney(String automaticdeliverymoney) {
        this.automaticdeliverymoney = automaticdeliverymoney;
    }

    public void setAutomaticdeliverytype(int automaticdeliverytype) {
        this.automaticdeliverytype = automaticdeliverytype;
    }

    public void setAutomaticmaxsalary(int automaticmaxsalary) {
        this.automaticmaxsalary = automaticmaxsalary;
    }

    public void setAutomaticminsalary(int automaticminsalary) {
        this.automaticminsalary = automaticminsalary;
    }

    public void setAutomaticsalarytype(String automaticsalarytype) {
        this.automaticsalarytype = automaticsalarytype;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthyear(int birthyear) {
        this.birthyear = birthyear;
    }

    /**
     * Writes only the code; citystr must be set separately to keep the display name matching.
     */
    public void setCity(int city) {
        this.city = city;
    }

    public void setCitystr(String citystr) {
        this.citystr = citystr;
    }

    public void setCompanyarea(int companyarea) {
        this.companyarea = companyarea;
    }

    public void setCompanyareastr(String companyareastr) {
        this.companyareastr = companyareastr;
    }

    public void setCompanycity(int companycity) {
        this.companycity = companycity;
    }

    public void setCompanycitystr(String companycitystr) {
        this.companycitystr = companycitystr;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public void setComsize(String comsize) {
        this.comsize = comsize;
    }

    public void setCurrentstatus(int currentstatus) {
        this.currentstatus = currentstatus;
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

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    /**
     * The int overload of setHeadhunter; it never touches the boolean field behind isHeadhunter().
     */
    public void setHeadhunter(int headhunter) {
        this.headhunter = headhunter;
    }

    public void setHomecity(int homecity) {
        this.homecity = homecity;
    }

    public void setHomecitystr(String homecitystr) {
        this.homecitystr = homecitystr;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setIdentitystr(String identitystr) {
        this.identitystr = identitystr;
    }

    public void setIndustry1(int industry1) {
        this.industry1 = industry1;
    }

    public void setIndustry1str(String industry1str) {
        this.industry1str = industry1str;
    }

    public void setInvitecode(String invitecode) {
        this.invitecode = invitecode;
    }

    public void setIsinvitation(int isinvitation) {
        this.isinvitation = isinvitation;
    }

    public void setIsopenresume(int isopenresume) {
        this.isopenresume = isopenresume;
    }

    public void setIsperfectbuser(int isperfectbuser) {
        this.isperfectbuser = isperfectbuser;
    }

    public void setIsperfectcuser(int isperfectcuser) {
        this.isperfectcuser = isperfectcuser;
    }

    public void setJobwantedstatus(String jobwantedstatus) {
        this.jobwantedstatus = jobwantedstatus;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public void setPerfectresume(int perfectresume) {
        this.perfectresume = perfectresume;
    }

    public void setPopup(int popup) {
        this.popup = popup;
    }

    public void setPopuptob(int popuptob) {
        this.popuptob = popuptob;
    }

    public void setSalarytype(String salarytype) {
        this.salarytype = salarytype;
    }

    public void setServicetelpnum(String servicetelpnum) {
        this.servicetelpnum = servicetelpnum;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setShortintro(String shortintro) {
        this.shortintro = shortintro;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserdynamicunread(boolean userdynamicunread) {
        this.userdynamicunread = userdynamicunread;
    }

    public void setVerifystatus(int verifystatus) {
        this.verifystatus = verifystatus;
    }

    public void setVerifystatusstr(String verifystatusstr) {
        this.verifystatusstr = verifystatusstr;
    }

    public void setWantcity2(String wantcity2) {
        this.wantcity2 = wantcity2;
    }

    public void setWantcitys(String wantcitys) {
        this.wantcitys = wantcitys;
    }

    public void setWantfuns(String wantfuns) {
        this.wantfuns = wantfuns;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list by the caller are seen here
     * too.
     */
    public void setWantfunsarr(List<String> wantfunsarr) {
        this.wantfunsarr = wantfunsarr;
    }

    public void setWantjobname(String wantjobname) {
        this.wantjobname = wantjobname;
    }

    /**
     * Same reference rule as setWantfunsarr; no copy or null check happens.
     */
    public void setWantparentfuns(List<Integer> wantparentfuns) {
        this.wantparentfuns = wantparentfuns;
    }

    public void setWantsalary(String wantsalary) {
        this.wantsalary = wantsalary;
    }


    public void setWorkfunc(int workfunc) {
        this.workfunc = workfunc;
    }

    public void setWorkfuncstr(String workfuncstr) {
        this.workfuncstr = workfuncstr;
    }

    public void setbIMid(int bIMid) {
        this.bIMid = bIMid;
    }

    public void setbIMpassword(String bIMpassword) {
        this.bIMpassword = bIMpassword;
    }

    public void setcIMid(int cIMid) {
        this.cIMid = cIMid;
    }

    public void setcIMpassword(String cIMpassword) {
        this.cIMpassword = cIMpassword;
    }

    /**
     * Only writer of imgbool; no other setter changes it.
     */
    public void setImgbool(boolean imgbool) {
        this.imgbool = imgbool;
    }

    public void setPaidedition(boolean paidedition) {
        this.paidedition = paidedition;
    }

    public void setRelease(boolean release) {
        this.release = release;
    }

    /**
     * Keeps the given reference as is; passing null makes getWelfares return null.
     */
    public void setWelfares(List<SysNmcWelfare> welfares) {
        this.welfares = welfares;
    }

    /**
     * Returns the live list stored by setWelfares, not a copy.
     */
    public List<SysNmcWelfare> getWelfares() {
        return welfares;
    }

}
