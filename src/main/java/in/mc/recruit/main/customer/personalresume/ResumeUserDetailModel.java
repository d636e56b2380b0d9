/*
 * Carries a résumé's detail data between Android components as a Parcelable: personal fields,
 * wanted positions, cities and salary, photo files and work-history entries. The outer model nests
 * two Parcelable element types. FileInfo holds one photo file and JobExperienceItem holds one
 * work-history entry, and their lists are written and rebuilt through each type's own CREATOR. All
 * three types follow one rule. The Parcel constructor must read the fields in exactly the order
 * and with the same kind of call that writeToParcel used, because a Parcel stores bare values with
 * no field names.
 */
package in.mc.recruit.main.customer.personalresume;

import android.os.Parcel;
import android.os.Parcelable;

import com.dj.basemodule.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class ResumeUserDetailModel extends BaseModel implements Parcelable
{
	private int id;
	
	private int uid;
	
	private String avatar; // 头像
	
	private String nickname;
	
	private List<String> wantfunsarr;// 期望职位列表
	
	private List<String> workexprsarr;// 工作年限列表
	
	private String workexprs;
	
	private String sex; // 性别
	
	private int age; // 年龄
	
	private String expryear; // 经验
	
	private String degree; // 学历
	
	private String mobile;
	
	private int city;
	
	private String citystr;
	
	private String homecitystr; // 现居住地
	
	private int homecity;
	
	private String wantfuns; // 期望从事职位
	
	private String wantsalarystr; // 期望工资
	
	private String salarytype;
	
	private String wantsalary; // 期望工资
	
	private String wantcitys; // 期望工作城市
	
	private String evaluation;
	
	/**
	 * writeToParcel does not write this field, so an instance rebuilt through CREATOR has it null
	 * whatever the sender held.
	 */
	private ArrayList<Integer> parentworkexprs; // 父级工作年限
	
	private ArrayList<FileInfo> userphotosarr;
	
	private List<JobExperienceItem> userexperience;
	
	/**
	 * Unlike the other ...arr fields this is a single String, and it is parceled with writeString
	 * rather than as a list.
	 */
	private String wantcitysarr; // 期望工作城市id集合
	
	/**
	 * Like parentworkexprs, this field is not carried through the Parcel, so a rebuilt copy has it
	 * null.
	 */
	private String jobwantedstatus;
	
	/**
	 * Leaves every reference field null and every int zero until the setters fill them.
	 */
	public ResumeUserDetailModel()
	{
		super();
	}
	
	/**
	 * One work-history entry, which WorkHistoryAdapter shows as one row. Start time, end time and
	 * jobtime are kept as the strings received and are never parsed. Its only constructor takes a
	 * Parcel, so in Java an entry is created only from a Parcel, either directly or through
	 * CREATOR.
	 */
	public static class JobExperienceItem extends BaseModel implements Parcelable
	{
		private int id;
		
		private String starttime;
		
		private String endtime;
		
		private String jobtime;
		
		private String jobnema;
		
		private String companyname;
		
		private String content;
		
		public String getCompanyname()
		{
			return companyname;
		}
		
		public String getContent()
		{
			return content;
		}
		
		public String getEndtime()
		{
			return endtime;
		}
		
		public int getId()
		{
			return id;
		}
		
		public String getJobnema()
		{
			return jobnema;
		}
		
		public String getJobtime()
		{
			return jobtime;
		}
		
		public String getStarttime()
		{
			return starttime;
		}
		
		public void setCompanyname(String companyname)
		{
			this.companyname = companyname;
		}
		
		public void setContent(String content)
		{
			this.content = content;
		}
		
		public void setEndtime(String endtime)
		{
			this.endtime = endtime;
		}
		
		public void setId(int id)
		{
			this.id = id;
		}
		
		public void setJobnema(String jobnema)
		{
			this.jobnema = jobnema;
		}
		
		public void setJobtime(String jobtime)
		{
			this.jobtime = jobtime;
		}
		
		public void setStarttime(String starttime)
		{
			this.starttime = starttime;
		}
		
		@Override
		public int describeContents()
		{
			return 0;
		}
		
		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			// Writes one int and then six strings. The constructor below must read them back in
			// this same sequence, or every later field gets a neighbour's value.
			dest.writeInt(id);
			
			dest.writeString(starttime);
			
			dest.writeString(endtime);
			
			dest.writeString(jobtime);
			
			dest.writeString(jobnema);
			
			dest.writeString(companyname);
			
			dest.writeString(content);
		}
		
		/**
		 * Mirrors writeToParcel step for step. A field added to one method must be added at the
		 * same position in the other.
		 */
		public JobExperienceItem(Parcel in)
		{
			super();
			
			id = in.readInt();
			
			starttime = in.readString();
			
			endtime = in.readString();
			
			jobtime = in.readString();
			
			jobnema = in.readString();
			
			companyname = in.readString();
			
			content = in.readString();
		}
		
		/**
		 * Android looks up this static field by the name CREATOR when it unparcels the type. The
		 * outer model passes it to createTypedArrayList to rebuild userexperience.
		 */
		public static final Creator<JobExperienceItem> CREATOR = new Creator<JobExperienceItem>()
		{
			@Override
			public JobExperienceItem[] newArray(int size)
			{
				return new JobExperienceItem[size];
			}
			
			@Override
			public JobExperienceItem createFromParcel(Parcel source)
			{
				// 从Parcel容器中读取传递数据值，封装成Parcelable对象返回逻辑层
				return new JobExperienceItem(source);
			}
		};
	}
	
	/**
	 * One photo file entry in userphotosarr. isdefault is the only int field, and its position in
	 * the write/read sequence matters as much as the strings' positions.
	 */
	public static class FileInfo extends BaseModel implements Parcelable
	{
		private String ofid;
		
		private String fileid;
		
		private String fileurl;
		
		private String filename;
		
		private int isdefault;
		
		private String point;
		
		public FileInfo()
		{
			super();
		}
		
		public String getFileid()
		{
			return fileid;
		}
		
		public String getFilename()
		{
			return filename;
		}
		
		public String getFileurl()
		{
			return fileurl;
		}
		
		public int getIsdefault()
		{
			return isdefault;
		}
		
		public String getOfid()
		{
			return ofid;
		}
		
		public String getPoint()
		{
			return point;
		}
		
		public void setFileid(String fileid)
		{
			this.fileid = fileid;
		}
		
		public void setFilename(String filename)
		{
			this.filename = filename;
		}
		
		public void setFileurl(String fileurl)
		{
			this.fileurl = fileurl;
		}
		
		public void setIsdefault(int isdefault)
		{
			this.isdefault = isdefault;
		}
		
		public void setOfid(String ofid)
		{
			this.ofid = ofid;
		}
		
		public void setPoint(String point)
		{
			this.point = point;
		}
		
		@Override
		public int describeContents()
		{
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			// The sequence is four strings, then the int isdefault, then point. Moving the int
			// without changing the read side would make readInt consume string data.
			dest.writeString(ofid);

			dest.writeString(fileid);

			dest.writeString(fileurl);

			dest.writeString(filename);

			dest.writeInt(isdefault);

			dest.writeString(point);
		}

		/**
		 * Reads in the same order as writeToParcel above.
		 */
		public FileInfo(Parcel in)
		{
			super();

			ofid = in.readString();

			fileid = in.readString();

			fileurl = in.readString();

			filename = in.readString();

			isdefault = in.readInt();

			point = in.readString();
		}

		/**
		 * The outer model's Parcel constructor uses this CREATOR to rebuild userphotosarr.
		 */
		public static final Creator<FileInfo> CREATOR = new Creator<FileInfo>()
		{
			@Override
			public FileInfo[] newArray(int size)
			{
				return new FileInfo[size];
			}

			@Override
			public FileInfo createFromParcel(Parcel source)
			{
				// 从Parcel容器中读取传递数据值，封装成Parcelable对象返回逻辑层
				return new FileInfo(source);
			}
		};
	}
	
	public int getAge()
	{
		return age;
	}
	
	public String getAvatar()
	{
		return avatar;
	}
	
	public int getCity()
	{
		return city;
	}
	
	public String getCitystr()
	{
		return citystr;
	}
	
	public String getDegree()
	{
		return degree;
	}
	
	public String getEvaluation()
	{
		return evaluation;
	}
	
	public String getExpryear()
	{
		return expryear;
	}
	
	public int getHomecity()
	{
		return homecity;
	}
	
	public String getHomecitystr()
	{
		return homecitystr;
	}
	
	public int getId()
	{
		return id;
	}
	
	public String getJobwantedstatus()
	{
		return jobwantedstatus;
	}
	
	public String getMobile()
	{
		return mobile;
	}
	
	public String getNickname()
	{
		return nickname;
	}
	
	/**
	 * Returns the stored list itself rather than a copy, so changes made by the caller show up in
	 * this model.
	 */
	public ArrayList<Integer> getParentworkexprs()
	{
		return parentworkexprs;
	}
	
	public String getSalarytype()
	{
		return salarytype;
	}
	
	public String getSex()
	{
		return sex;
	}
	
	public int getUid()
	{
		return uid;
	}
	
	public List<JobExperienceItem> getUserexperience()
	{
		return userexperience;
	}
	
	public ArrayList<FileInfo> getUserphotosarr()
	{
		return userphotosarr;
	}
	
	public String getWantcitys()
	{
		return wantcitys;
	}
	
	public String getWantcitysarr()
	{
		return wantcitysarr;
	}
	
	public String getWantfuns()
	{
		return wantfuns;
	}
	
	public List<String> getWantfunsarr()
	{
		return wantfunsarr;
	}
	
	public String getWantsalary()
	{
		return wantsalary;
	}
	
	public String getWantsalarystr()
	{
		return wantsalarystr;
	}
	
	public String getWorkexprs()
	{
		return workexprs;
	}
	
	public List<String> getWorkexprsarr()
	{
		return workexprsarr;
	}
	
	public void setAge(int age)
	{
		this.age = age;
	}
	
	public void setAvatar(String avatar)
	{
		this.avatar = avatar;
	}
	
	public void setCity(int city)
	{
		this.city = city;
	}
	
	public void setCitystr(String citystr)
	{
		this.citystr = citystr;
	}
	
	public void setDegree(String degree)
	{
		this.degree = degree;
	}
	
	public void setEvaluation(String evaluation)
	{
		this.evaluation = evaluation;
	}
	
	public void setExpryear(String expryear)
	{
		this.expryear = expryear;
	}
	
	public void setHomecity(int homecity)
	{
		this.homecity = homecity;
	}
	
	public void setHomecitystr(String homecitystr)
	{
		this.homecitystr = homecitystr;
	}
	
	public void setId(int id)
	{
		this.id = id;
	}
	
	public void setJobwantedstatus(String jobwantedstatus)
	{
		this.jobwantedstatus = jobwantedstatus;
	}
	
	public void setMobile(String mobile)
	{
		this.mobile = mobile;
	}
	
	public void setNickname(String nickname)
	{
		this.nickname = nickname;
	}
	
	public void setParentworkexprs(ArrayList<Integer> parentworkexprs)
	{
		this.parentworkexprs = parentworkexprs;
	}
	
	public void setSalarytype(String salarytype)
	{
		this.salarytype = salarytype;
	}
	
	public void setSex(String sex)
	{
		this.sex = sex;
	}
	
	public void setUid(int uid)
	{
		this.uid = uid;
	}
	
	public void setUserexperience(List<JobExperienceItem> userexperience)
	{
		this.userexperience = userexperience;
	}
	
	public void setUserphotosarr(ArrayList<FileInfo> userphotosarr)
	{
		this.userphotosarr = userphotosarr;
	}
	
	public void setWantcitys(String wantcitys)
	{
		this.wantcitys = wantcitys;
	}
	
	public void setWantcitysarr(String wantcitysarr)
	{
		this.wantcitysarr = wantcitysarr;
	}
	
	public void setWantfuns(String wantfuns)
	{
		this.wantfuns = wantfuns;
	}
	
	public void setWantfunsarr(List<String> wantfunsarr)
	{
		this.wantfunsarr = wantfunsarr;
	}
	
	public void setWantsalary(String wantsalary)
	{
		this.wantsalary = wantsalary;
	}
	
	public void setWantsalarystr(String wantsalarystr)
	{
		this.wantsalarystr = wantsalarystr;
	}
	
	public void setWorkexprs(String workexprs)
	{
		this.workexprs = workexprs;
	}
	
	public void setWorkexprsarr(List<String> workexprsarr)
	{
		this.workexprsarr = workexprsarr;
	}
	
	/**
	 * Zero means the parceled contents hold no file descriptors. The same is true of both nested
	 * types.
	 */
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	/**
	 * The write order differs from the declaration order. For example, degree is written before
	 * expryear, so the Parcel constructor follows this method and not the field list. Null lists
	 * are handled by the Parcel calls themselves: writeStringList and writeTypedList write a -1
	 * length, and the matching create calls then return null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeInt(id);
		
		dest.writeInt(uid);
		
		dest.writeString(avatar);
		
		dest.writeString(nickname);
		
		dest.writeString(sex);
		
		dest.writeInt(age);
		
		dest.writeString(degree);
		
		dest.writeString(expryear);
		
		dest.writeString(mobile);
		
		dest.writeInt(city);
		
		dest.writeString(citystr);
		
		dest.writeInt(homecity);
		
		dest.writeString(homecitystr);
		
		dest.writeString(wantfuns);
		
		// writeStringList stores the length and then each string. The Parcel constructor reads
		// them back with createStringArrayList.
		dest.writeStringList(wantfunsarr);
		
		dest.writeString(wantsalarystr);
		
		dest.writeString(salarytype);
		
		dest.writeString(wantsalary);
		
		dest.writeString(wantcitys);
		
		dest.writeString(wantcitysarr);
		
		dest.writeString(workexprs);
		
		dest.writeStringList(workexprsarr);
		
		dest.writeString(evaluation);
		
		// Each FileInfo is written through its own writeToParcel. The two typed lists come last,
		// so the fixed-size fields before them are unaffected by list lengths.
		dest.writeTypedList(userphotosarr);
		
		dest.writeTypedList(userexperience);
	}
	
	/**
	 * Reads the fields in writeToParcel's order. For instance, a new string written right after
	 * evaluation must be read right after evaluation here, before the two typed lists.
	 */
	public ResumeUserDetailModel(Parcel in)
	{
		super();
		
		id = in.readInt();
		
		uid = in.readInt();
		
		avatar = in.readString();
		
		nickname = in.readString();
		
		sex = in.readString();
		
		age = in.readInt();
		
		degree = in.readString();
		
		expryear = in.readString();
		
		mobile = in.readString();
		
		city = in.readInt();
		
		citystr = in.readString();
		
		homecity = in.readInt();
		
		homecitystr = in.readString();
		
		wantfuns = in.readString();
		
		// createStringArrayList returns an ArrayList, so after a round trip this List field always
		// holds an ArrayList, or null if null was written.
		wantfunsarr = in.createStringArrayList();
		
		wantsalarystr = in.readString();
		
		salarytype = in.readString();
		
		wantsalary = in.readString();
		
		wantcitys = in.readString();
		
		wantcitysarr = in.readString();
		
		workexprs = in.readString();
		
		workexprsarr = in.createStringArrayList();
		
		evaluation = in.readString();
		
		userphotosarr = in.createTypedArrayList(FileInfo.CREATOR);
		
		userexperience = in.createTypedArrayList(JobExperienceItem.CREATOR);
	}
	
	/**
	 * Callers unparcel the whole model through this CREATOR, and the nested lists are rebuilt
	 * inside the constructor it calls.
	 */
	public static final Creator<ResumeUserDetailModel> CREATOR = new Creator<ResumeUserDetailModel>()
	{
		@Override
		public ResumeUserDetailModel[] newArray(int size)
		{
			return new ResumeUserDetailModel[size];
		}
		
		@Override
		public ResumeUserDetailModel createFromParcel(Parcel source)
		{
			// 从Parcel容器中读取传递数据值，封装成Parcelable对象返回逻辑层
			return new ResumeUserDetailModel(source);
		}
	};
}
