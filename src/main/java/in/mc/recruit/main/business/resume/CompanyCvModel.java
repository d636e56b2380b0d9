/*
 * Holds one entry of a company's resume list and lets it travel between Android components as a
 * Parcelable. Fields are filled through setters or read back from a Parcel, and the list adapter
 * reads them through getters to fill a row. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order with matching types, because a Parcel carries no field names.
 */
package in.mc.recruit.main.business.resume;

import android.os.Parcel;
import android.os.Parcelable;

import com.dj.basemodule.base.BaseModel;

import java.util.List;

public class CompanyCvModel extends BaseModel implements Parcelable{

  private int companycvid;// 企业简历ID
  private int cuid;// 用户ID

  private int cvid;// 简历ID
  private String avatar;// 头像
  private String nickname;// 姓名
  private String sex;// 性别
  private String updatedate;// 更新时间
  private List<String> baseinfo;// 基本信息
  private String wantfuns;// 期望职能
  private String wantcity;// 期望工作城市

  /**
   * A value of 1 makes the list row show the applied-post block.
   */
  private int type;
  private String statusstr;// 简历状态
  private String funcstr;// 应聘职位
  private String timestr;// 时间

  private String interviewdate;
  private String signstr;
  private String downloadtimestr;
  /**
   * A value of 1, together with a non-empty interviewdate, makes the list row show the interview
   * time.
   */
  private int meetstatus;
  /**
   * A value of 1 gives the list row the resume_bg background, and any other value gives it white.
   */
  private int view;

  /**
   * Leaves every int at 0 and every reference null until setters run.
   */
  public CompanyCvModel() {

  }

  public String getAvatar() {
    return avatar;
  }

  /**
   * Returns the stored list itself, so a caller that changes it also changes this model.
   */
  public List<String> getBaseinfo() {
    return baseinfo;
  }

  public int getCompanycvid() {
    return companycvid;
  }

  public int getCuid() {
    return cuid;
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

  public String getWantcity() {
    return wantcity;
  }

  public String getWantfuns() {
    return wantfuns;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public void setBaseinfo(List<String> baseinfo) {
    this.baseinfo = baseinfo;
  }

  public void setCompanycvid(int companycvid) {
    this.companycvid = companycvid;
  }

  public void setCuid(int cuid) {
    this.cuid = cuid;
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

  public void setWantcity(String wantcity) {
    this.wantcity = wantcity;
  }

  public void setWantfuns(String wantfuns) {
    this.wantfuns = wantfuns;
  }

  @Override
  public int describeContents() {
    // 0 means no special objects, such as file descriptors, are written.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // Writes run from cvid first to cuid last. A new field must go in the same place here and in
    // the Parcel constructor, or every later value is read into the wrong field.
    parcel.writeInt(this.cvid);
    parcel.writeString(this.avatar);
    parcel.writeString(this.nickname);
    parcel.writeString(this.sex);
    parcel.writeString(this.updatedate);
    // A null list is written as a marker, and createStringArrayList turns that marker back into
    // null.
    parcel.writeStringList(this.baseinfo);
    parcel.writeString(this.wantfuns);
    parcel.writeString(this.wantcity);
    parcel.writeInt(this.type);
    parcel.writeString(this.statusstr);
    parcel.writeString(this.funcstr);
    parcel.writeString(this.timestr);
    parcel.writeString(this.interviewdate);
    parcel.writeInt(this.companycvid);
    parcel.writeInt(this.meetstatus);
    parcel.writeString(this.signstr);
    parcel.writeString(this.downloadtimestr);
    parcel.writeInt(this.view);
    parcel.writeInt(this.cuid);
  }

  /**
   * Reads in exactly the write order. For example, companycvid is read after interviewdate, as it
   * is written, and not in its declaration order.
   */
  public CompanyCvModel(Parcel in) {
    this.cvid = in.readInt();
    this.avatar = in.readString();
    this.nickname = in.readString();
    this.sex = in.readString();
    this.updatedate = in.readString();
    this.baseinfo = in.createStringArrayList();
    this.wantfuns = in.readString();
    this.wantcity = in.readString();
    this.type = in.readInt();
    this.statusstr = in.readString();
    this.funcstr = in.readString();
    this.timestr = in.readString();
    this.interviewdate = in.readString();
    this.companycvid = in.readInt();
    this.meetstatus = in.readInt();
    this.signstr = in.readString();
    this.downloadtimestr = in.readString();
    this.view = in.readInt();
    this.cuid = in.readInt();
  }

  /**
   * Android's Parcel code looks this field up by name, so it must stay public, static, final and
   * named CREATOR.
   */
  public static final Parcelable.Creator<CompanyCvModel> CREATOR = new Parcelable.Creator<CompanyCvModel>() {
    @Override
    public CompanyCvModel createFromParcel(Parcel source) {
      return new CompanyCvModel(source);
    }

    @Override
    public CompanyCvModel[] newArray(int size) {
      // Allocates arrays when a Parcel holds several models.
      return new CompanyCvModel[size];
    }
  };
}
