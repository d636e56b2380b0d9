/*
 * Data holder for one company's profile as the info screen displays it. Several values come as a
 * numeric form plus a display string, such as industry1 and industry1str, and the screen shows
 * only the string forms. It also carries a list of photo URLs and a list of welfare entries, each
 * with a code, a name and an icon URL.
 */
package in.mc.recruit.main.business.companyinfo;

import com.dj.basemodule.base.BaseModel;

import java.util.List;

public class CompanyInfoModel extends BaseModel {

    /**
     * When null or empty, the screen shows a bundled default image instead.
     */
    private String logo;
    /**
     * Displayed truncated to 15 characters plus "..." when longer.
     */
    private String name;
    /**
     * When null or empty, the screen shows an edit prompt instead.
     */
    private String shortintro;
    private String username;
    private int industry1;
    private String industry1str;
    /**
     * Displayed truncated to 18 characters plus "..." when longer.
     */
    private String fullname;
    /**
     * Shown after industry1str, joined by " | ".
     */
    private String comsize;
    private int area;
    private String areastr;
    private int city;
    private String citystr;
    private String addr;
    /**
     * The only address value the screen displays. addr, area and city, with their string forms,
     * are carried but not read there.
     */
    private String addrcomplete;
    /**
     * The screen styles value 1 green and any other value red, and shows verifystatusstr as the
     * label.
     */
    private int verifystatus;
    private String verifystatusstr;
    /**
     * May be null; the screen treats null as no photos.
     */
    private List<String> imgurls;
    /**
     * May be null or empty, in which case the screen shows its empty-welfare placeholder.
     */
    private List<SysNmcWelfare> welfares;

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

    public int getIndustry1() {
        return industry1;
    }

    public String getIndustry1str() {
        return industry1str;
    }

    public String getFullname() {
        return fullname;
    }

    public String getComsize() {
        return comsize;
    }

    public int getArea() {
        return area;
    }

    public String getAreastr() {
        return areastr;
    }

    public int getCity() {
        return city;
    }

    public String getCitystr() {
        return citystr;
    }

    public String getAddr() {
        return addr;
    }

    public String getAddrcomplete() {
        return addrcomplete;
    }

    public int getVerifystatus() {
        return verifystatus;
    }

    public String getVerifystatusstr() {
        return verifystatusstr;
    }

    public List<String> getImgurls() {
        return imgurls;
    }

    public List<SysNmcWelfare> getWelfares() {
        return welfares;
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

    public void setIndustry1(int industry1) {
        this.industry1 = industry1;
    }

    public void setIndustry1str(String industry1str) {
        this.industry1str = industry1str;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setComsize(String comsize) {
        this.comsize = comsize;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public void setAreastr(String areastr) {
        this.areastr = areastr;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setCitystr(String citystr) {
        this.citystr = citystr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setAddrcomplete(String addrcomplete) {
        this.addrcomplete = addrcomplete;
    }

    public void setVerifystatus(int verifystatus) {
        this.verifystatus = verifystatus;
    }

    public void setVerifystatusstr(String verifystatusstr) {
        this.verifystatusstr = verifystatusstr;
    }

    public void setImgurls(List<String> imgurls) {
        this.imgurls = imgurls;
    }

    public void setWelfares(List<SysNmcWelfare> welfares) {
        this.welfares = welfares;
    }

    /**
     * One welfare entry. The grid adapter reads name and welfareurl and clears its views when
     * either is null or empty. code is not read by that adapter.
     */
    public static class SysNmcWelfare extends BaseModel {

        private int code;
        private String name;
        private String welfareurl;


        public SysNmcWelfare(int code, String name, String welfareurl) {
            this.code = code;
            this.name = name;
            this.welfareurl = welfareurl;
        }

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
}
