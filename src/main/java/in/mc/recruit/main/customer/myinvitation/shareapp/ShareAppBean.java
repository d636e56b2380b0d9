package in.mc.recruit.main.customer.myinvitation.shareapp;

import com.dj.basemodule.base.BaseModel;

/**
 * 分享 App 的链接信息（QQ 网页分享）
 */
public class ShareAppBean extends BaseModel {
    private String logo;
    private String url;
    private String title;
    private String content;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
