package in.mc.recruit.main.customer.wallet;

import com.dj.basemodule.base.BaseModel;

/**
 * 小程序分享内容
 */
public class ShareXcxModel extends BaseModel {
    private String imgurl;
    private String title;
    private String description;
    private String path;//小程序页面路径

    public String getImgurl() {
        return imgurl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPath() {
        return path;
    }
}
