/*
 * Carries the fields of an app update reply as strings: app id, download URL, update command,
 * current and new version, release date and release notes. Nothing here parses dates, compares
 * versions or checks the URL. Getters return exactly what was set, null by default.
 */
package in.mc.recruit.sign.update;

import com.dj.basemodule.base.BaseModel;

public class UpdateResponse extends BaseModel {

  private String appid;
  private String newdate;
  private String downloadurl;
  /**
   * updatecmd is stored as received and is not read or acted on anywhere in this class.
   */
  private String updatecmd;
  private String version;
  private String releasedate; //发布时间
  private String newnote;
  private String releasenote;//更新说明
  /**
   * newversion and version are separate fields, and this class never links or compares them.
   */
  private String newversion;

  public String getAppid() {
    return appid;
  }

  public String getDownloadurl() {
    return downloadurl;
  }

  public String getNewdate() {
    return newdate;
  }

  public String getNewnote() {
    return newnote;
  }

  public String getNewversion() {
    return newversion;
  }

  public String getReleasedate() {
    return releasedate;
  }

  public String getReleasenote() {
    return releasenote;
  }

  public String getUpdatecmd() {
    return updatecmd;
  }

  public String getVersion() {
    return version;
  }

  public void setAppid(String appid) {
    this.appid = appid;
  }

  public void setDownloadurl(String downloadurl) {
    this.downloadurl = downloadurl;
  }

  public void setNewdate(String newdate) {
    this.newdate = newdate;
  }

  public void setNewnote(String newnote) {
    this.newnote = newnote;
  }

  public void setNewversion(String newversion) {
    this.newversion = newversion;
  }

  public void setReleasedate(String releasedate) {
    this.releasedate = releasedate;
  }

  public void setReleasenote(String releasenote) {
    this.releasenote = releasenote;
  }

  public void setUpdatecmd(String updatecmd) {
    this.updatecmd = updatecmd;
  }

  public void setVersion(String version) {
    this.version = version;
  }
}
