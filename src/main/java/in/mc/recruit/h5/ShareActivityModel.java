package in.mc.recruit.h5;

import com.dj.basemodule.base.BaseModel;

/**
 * 分享活动文章的内容：图标、链接、标题、描述。
 */
public class ShareActivityModel extends BaseModel {
    private String logo;
    private String url;
    private String title;
    private String content;

    public String getLogo() {
        return logo;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
