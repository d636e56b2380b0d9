/*
 * Holds the values entered during company registration as a mutable bean with one getter and one
 * setter per field, none of which check their input. The seven-argument constructor fills logo,
 * full and simple names, scale, industry, address and welfares only. cityBean, areaBean and
 * companyAddress2 then stay null, and cityId, areaId and companyIndustryLevel stay 0 until they
 * are set. Setters store references as given, so later changes to a passed welfares list also show
 * up in the model.
 */
package in.mc.recruit.sign.business.companyinfo;

import com.dj.basemodule.base.BaseModel;

import in.mc.recruit.sign.business.companyinfo.address.CityBean;
import in.mc.recruit.sign.business.companyinfo.welfare.WelfareModel;

import java.util.ArrayList;

public class CompanyRegistModel extends BaseModel {

    private String companyLogo;
    private String companyFullName;
    private String companySimpleName;
    private String companyScale;
    private String companyIndustry;
    private String companyAddress;
    /**
     * Null until set through the constructor or setWelfares, so code that reads it must handle
     * null.
     */
    private ArrayList<WelfareModel> welfares;
    private String companyAddress2;
    /**
     * The beans and the int ids below are set separately; nothing keeps cityId equal to cityBean's
     * id, or areaId equal to areaBean's id.
     */
    private CityBean cityBean;
    private CityBean areaBean;
    private int cityId;
    private int areaId;

    public CityBean getAreaBean() {
        return areaBean;
    }

    public int getAreaId() {
        return areaId;
    }

    public CityBean getCityBean() {
        return cityBean;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyAddress2() {
        return companyAddress2;
    }

    public String getCompanyFullName() {
        return companyFullName;
    }

    public String getCompanyIndustry() {
        return companyIndustry;
    }

    /**
     * Returns the field declared further down; it is 0 until setCompanyIndustryLevel is called.
     */
    public int getCompanyIndustryLevel() {
        return companyIndustryLevel;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getCompanyScale() {
        return companyScale;
    }

    public String getCompanySimpleName() {
        return companySimpleName;
    }

    public ArrayList<WelfareModel> getWelfares() {
        return welfares;
    }

    public void setAreaBean(CityBean areaBean) {
        this.areaBean = areaBean;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setCityBean(CityBean cityBean) {
        this.cityBean = cityBean;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setCompanyAddress2(String companyAddress2) {
        this.companyAddress2 = companyAddress2;
    }

    public void setCompanyFullName(String companyFullName) {
        this.companyFullName = companyFullName;
    }

    public void setCompanyIndustry(String companyIndustry) {
        this.companyIndustry = companyIndustry;
    }

    public void setCompanyIndustryLevel(int companyIndustryLevel) {
        this.companyIndustryLevel = companyIndustryLevel;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public void setCompanyScale(String companyScale) {
        this.companyScale = companyScale;
    }

    public void setCompanySimpleName(String companySimpleName) {
        this.companySimpleName = companySimpleName;
    }

    public void setWelfares(ArrayList<WelfareModel> welfares) {
        this.welfares = welfares;
    }

    /**
     * Neither constructor sets this field, so it defaults to 0.
     */
    private int companyIndustryLevel;


    /**
     * Takes the welfares list by reference without copying it, and leaves the city, area,
     * second-address and industry-level fields at their defaults.
     */
    public CompanyRegistModel(String companyLogo, String companyFullName, String companySimpleName, String companyScale, String companyIndustry, String companyAddress, ArrayList<WelfareModel> welfares) {
        this.companyLogo = companyLogo;
        this.companyFullName = companyFullName;
        this.companySimpleName = companySimpleName;
        this.companyScale = companyScale;
        this.companyIndustry = companyIndustry;
        this.companyAddress = companyAddress;
        this.welfares = welfares;
    }

    /**
     * Leaves every field at its default (null or 0), to be filled through the setters.
     */
    public CompanyRegistModel() {
    }
}
