/*
 * Holds one resume record as plain data: personal, contact, preference and interview fields at the
 * top level, a nested NmcCvItem in listitem, and a list of FileInfo entries in userphotosarr.
 * Every member is a field with a getter and setter that store or return the value exactly as
 * given. There are no checks, conversions or defaults beyond Java's own, which are 0 for int and
 * null for references. Several values appear twice, once plain and once under a name ending in str
 * or arr, and some appear again inside NmcCvItem. Nothing here links these copies, so whoever
 * fills the object must set each one.
 */
package in.mc.recruit.main.business.userresumedetail;

import com.dj.basemodule.base.BaseModel;

import java.util.List;

/**
 * Extends BaseModel, so an instance also carries whatever BaseModel defines; this class adds only
 * the fields and nested types below.
 */
public class CompanycvResumeInfo extends BaseModel {

	/**
	 * Its avatar, nickname, sex, interviewdate, signstr and type are stored apart from the
	 * same-named outer fields, so setting one side leaves the other unchanged; null until
	 * setListitem is called.
	 */
	private NmcCvItem listitem;

	private String avatar;
	private String nickname;
	private String jobposition;
	private String sex;
	private int age;
	private String workexprs;
	private String degree;
	private String interviewposition; 	// 面试职位
	private String interviewdate;		// 面试时间
	private String interviewaddr;		// 面试地址
	private String mobile;
	private String contactmobile;
	private String contactname;
	private String wantcitys;
	/**
	 * Declared as a String rather than a List like wantfunsarr and workexprsarr, so it holds a
	 * single text value, set independently of wantcitys.
	 */
	private String wantcitysarr;
	private String wantfuns;
	/**
	 * Kept apart from wantfuns: setWantfuns does not fill this list, and setting the list does not
	 * change wantfuns.
	 */
	private List<String> wantfunsarr;
	private int type;
	private int uid;
	private List<String> workexprsarr;
	/**
	 * wantsalary, wantsalarystr and salarytype are three independent strings; none is derived from
	 * another here.
	 */
	private String wantsalary;
	private String wantsalarystr;
	private String salarytype;
	private String signstr;
	/**
	 * homecity is an int and homecitystr a separate string; setting one leaves the other as it
	 * was, and an unset homecity reads as 0.
	 */
	private int homecity;
	private String homecitystr;
	/**
	 * Same pairing as homecity: an int city and a separate citystr, each with its own setter.
	 */
	private int city;
	private String citystr;

	/**
	 * Both expryear and expryearstr are strings, and each is set on its own.
	 */
	private String expryear;
	private String expryearstr;
	public void setExpryear(String expryear) {
		this.expryear = expryear;
	}
	public String getExpryear() {
		return expryear;
	}
	public void setExpryearstr(String expryearstr) {
		this.expryearstr = expryearstr;
	}
	public String getExpryearstr() {
		return expryearstr;
	}

	public NmcCvItem getListitem() {
		return listitem;
	}
	public void setListitem(NmcCvItem listitem) {
		this.listitem = listitem;
	}
	public String getInterviewposition() {
		return interviewposition;
	}
	public void setInterviewposition(String interviewposition) {
		this.interviewposition = interviewposition;
	}
	public String getInterviewdate() {
		return interviewdate;
	}
	public void setInterviewdate(String interviewdate) {
		this.interviewdate = interviewdate;
	}
	public String getInterviewaddr() {
		return interviewaddr;
	}
	public void setInterviewaddr(String interviewaddr) {
		this.interviewaddr = interviewaddr;
	}
	/**
	 * Reads evaluation, whose field is declared further down; Java lets a method use a field
	 * declared later in the class body.
	 */
	public String getEvaluation() {
		return evaluation;
	}
	public void setEvaluation(String evaluation) {
		this.evaluation = evaluation;
	}
	/**
	 * Null until set; getUserphotosarr hands back this same list rather than a copy, so changes
	 * made through it show up here.
	 */
	private List<FileInfo> userphotosarr;

	private String evaluation;	// 面试评价
	/**
	 * Two independent int values that read as 0 until set; no code in this class reads or limits
	 * them.
	 */
	private int status1;
	private int status2;

	/**
	 * Separate from uid; each has its own setter, and neither is filled from the other.
	 */
	private int id;
	private int display;

	public String getSignstr() {
		return signstr;
	}

	public void setSignstr(String signstr) {
		this.signstr = signstr;
	}

	public int getDisplay() {
		return display;
	}

	public void setDisplay(int display) {
		this.display = display;
	}

	public String getAvatar() {
		return avatar;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getJobposition() {
		return jobposition;
	}
	public void setJobposition(String jobposition) {
		this.jobposition = jobposition;
	}

	public int getHomecity() {
		return homecity;
	}

	public void setHomecity(int homecity) {
		this.homecity = homecity;
	}

	public int getCity() {
		return city;
	}

	public void setCity(int city) {
		this.city = city;
	}

	public String getHomecitystr() {
		return homecitystr;
	}

	public void setHomecitystr(String homecitystr) {
		this.homecitystr = homecitystr;
	}

	public String getCitystr() {
		return citystr;
	}

	public void setCitystr(String citystr) {
		this.citystr = citystr;
	}


	public List<FileInfo> getUserphotosarr() {
		return userphotosarr;
	}

	public void setUserphotosarr(List<FileInfo> userphotosarr) {
		this.userphotosarr = userphotosarr;
	}

	public String getWantsalary() {
		return wantsalary;
	}

	public void setWantsalary(String wantsalary) {
		this.wantsalary = wantsalary;
	}

	public String getWantsalarystr() {
		return wantsalarystr;
	}

	public void setWantsalarystr(String wantsalarystr) {
		this.wantsalarystr = wantsalarystr;
	}

	public String getSalarytype() {
		return salarytype;
	}

	public void setSalarytype(String salarytype) {
		this.salarytype = salarytype;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public String getWantcitys() {
		return wantcitys;
	}

	public void setWantcitys(String wantcitys) {
		this.wantcitys = wantcitys;
	}

	public String getWantfuns() {
		return wantfuns;
	}

	public void setWantfuns(String wantfuns) {
		this.wantfuns = wantfuns;
	}

	public String getWorkexprs() {
		return workexprs;
	}

	public void setWorkexprs(String workexprs) {
		this.workexprs = workexprs;
	}

	public String getDegree() {
		return degree;
	}

	public void setDegree(String degree) {
		this.degree = degree;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getContactmobile() {
		return contactmobile;
	}

	public void setContactmobile(String contactmobile) {
		this.contactmobile = contactmobile;
	}

	public String getContactname() {
		return contactname;
	}

	public void setContactname(String contactname) {
		this.contactname = contactname;
	}

	public String getWantcitysarr() {
		return wantcitysarr;
	}

	public void setWantcitysarr(String wantcitysarr) {
		this.wantcitysarr = wantcitysarr;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	/**
	 * Returns the stored list itself, so a caller that adds to it changes this object.
	 */
	public List<String> getWantfunsarr() {
		return wantfunsarr;
	}

	public void setWantfunsarr(List<String> wantfunsarr) {
		this.wantfunsarr = wantfunsarr;
	}

	public List<String> getWorkexprsarr() {
		return workexprsarr;
	}

	public void setWorkexprsarr(List<String> workexprsarr) {
		this.workexprsarr = workexprsarr;
	}

	public int getStatus1() {
		return status1;
	}

	public void setStatus1(int status1) {
		this.status1 = status1;
	}

	public int getStatus2() {
		return status2;
	}

	public void setStatus2(int status2) {
		this.status2 = status2;
	}


	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Non-static inner class, so each instance is tied to an enclosing CompanycvResumeInfo.
	 * Several fields share names with outer fields but are stored independently.
	 */
	public class NmcCvItem extends BaseModel {
		private String interviewdate;
		/**
		 * Null until set; getBaseinfo returns this same list, not a copy.
		 */
		private List<String> baseinfo;
		private String sex;
		private String timestr;
		/**
		 * meetstatus, cvid, companycvid, view and type are ints that read as 0 until set.
		 */
		private int meetstatus;
		private int cvid;
		private String avatar;
		private String nickname;
		private int companycvid;
		private String wantfuns;
		private String statusstr;
		private String updatedate;
		private String funcstr;
		private String downloadtimestr;
		private int view;
		private int type;

		private String signstr;

		public String getSignstr() {
			return signstr;
		}

		public void setSignstr(String signstr) {
			this.signstr = signstr;
		}

		public String getInterviewdate() {
			return interviewdate;
		}
		public void setInterviewdate(String interviewdate) {
			this.interviewdate = interviewdate;
		}
		public List<String> getBaseinfo() {
			return baseinfo;
		}
		public void setBaseinfo(List<String> baseinfo) {
			this.baseinfo = baseinfo;
		}
		public String getSex() {
			return sex;
		}
		public void setSex(String sex) {
			this.sex = sex;
		}
		public String getTimestr() {
			return timestr;
		}
		public void setTimestr(String timestr) {
			this.timestr = timestr;
		}
		public int getMeetstatus() {
			return meetstatus;
		}
		public void setMeetstatus(int meetstatus) {
			this.meetstatus = meetstatus;
		}
		public int getCvid() {
			return cvid;
		}
		public void setCvid(int cvid) {
			this.cvid = cvid;
		}
		public String getAvatar() {
			return avatar;
		}
		public void setAvatar(String avatar) {
			this.avatar = avatar;
		}
		public String getNickname() {
			return nickname;
		}
		public void setNickname(String nickname) {
			this.nickname = nickname;
		}
		public int getCompanycvid() {
			return companycvid;
		}
		public void setCompanycvid(int companycvid) {
			this.companycvid = companycvid;
		}
		public String getWantfuns() {
			return wantfuns;
		}
		public void setWantfuns(String wantfuns) {
			this.wantfuns = wantfuns;
		}
		public String getStatusstr() {
			return statusstr;
		}
		public void setStatusstr(String statusstr) {
			this.statusstr = statusstr;
		}
		public String getUpdatedate() {
			return updatedate;
		}
		public void setUpdatedate(String updatedate) {
			this.updatedate = updatedate;
		}
		public String getFuncstr() {
			return funcstr;
		}
		public void setFuncstr(String funcstr) {
			this.funcstr = funcstr;
		}
		public String getDownloadtimestr() {
			return downloadtimestr;
		}
		public void setDownloadtimestr(String downloadtimestr) {
			this.downloadtimestr = downloadtimestr;
		}
		public int getView() {
			return view;
		}
		public void setView(int view) {
			this.view = view;
		}
		public int getType() {
			return type;
		}
		public void setType(int type) {
			this.type = type;
		}
	}

	/**
	 * Non-static inner class like NmcCvItem, used as the element type of userphotosarr. Each
	 * getter or setter returns or stores one field.
	 */
	public class FileInfo extends BaseModel{
		private String fileid;
		private String filename;
		private String fileurl;
		/**
		 * An int, not a boolean, so any int value can be stored; reads as 0 until set.
		 */
		private int isdefault;
		private String ofid;
		private String point;

		public String getFileid() {
			return fileid;
		}

		public String getFilename() {
			return filename;
		}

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

		public void setFileurl(String fileurl) {
			this.fileurl = fileurl;
		}

		public void setIsdefault(int isdefault) {
			this.isdefault = isdefault;
		}

		public void setOfid(String ofid) {
			this.ofid = ofid;
		}

		public void setPoint(String point) {
			this.point = point;
		}
	}
}
