package in.mc.recruit.main.customer.JobDetail.share;

import com.dj.basemodule.base.BaseModel;

/**
 * 职位分享（网页链接）
 */
public class JobShareBean extends BaseModel {
    private String title;
    private String url;
    private String logo;
    private String addr;
    private String welfare;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getWelfare() {
        return welfare;
    }

    public void setWelfare(String welfare) {
        this.welfare = welfare;
    }
}
