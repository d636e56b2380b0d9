/*
 * Holds a job seeker's stated intentions: education degree, wanted cities, salary and salary type,
 * wanted post types, and work experience. Plain getters and setters do no checks or copying, so
 * the lists handed in are the same lists handed back, and any field can be null.
 */
package in.mc.recruit.sign.customer.jobintension;

import com.dj.basemodule.base.BaseModel;

import in.mc.recruit.main.customer.posttype.PostTypeBean;

import java.util.ArrayList;

public class JobIntentionModel extends BaseModel {

  private String degree;
  /**
   * Each entry is a HotCityModel.NameValueItem, so a city is kept as its name and value pair, not
   * as a CityData row.
   */
  private ArrayList<HotCityModel.NameValueItem> wantCity;
  private String wantSalary;
  private String wantSalaryType;
  /**
   * Post types are kept as whole PostTypeBean objects, not as ids.
   */
  private ArrayList<PostTypeBean> wantWork;
  private String workExper;

  public String getDegree() {
    return degree;
  }

  public ArrayList<HotCityModel.NameValueItem> getWantCity() {
    return wantCity;
  }

  public String getWantSalary() {
    return wantSalary;
  }

  public String getWantSalaryType() {
    return wantSalaryType;
  }

  public ArrayList<PostTypeBean> getWantWork() {
    return wantWork;
  }

  public String getWorkExper() {
    return workExper;
  }

  public void setDegree(String degree) {
    this.degree = degree;
  }

  public void setWantCity(
      ArrayList<HotCityModel.NameValueItem> wantCity) {
    this.wantCity = wantCity;
  }

  public void setWantSalary(String wantSalary) {
    this.wantSalary = wantSalary;
  }

  public void setWantSalaryType(String wantSalaryType) {
    this.wantSalaryType = wantSalaryType;
  }

  public void setWantWork(ArrayList<PostTypeBean> wantWork) {
    this.wantWork = wantWork;
  }

  public void setWorkExper(String workExper) {
    this.workExper = workExper;
  }

}
