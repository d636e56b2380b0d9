package in.mc.recruit.main.customer.index;

import com.dj.basemodule.base.BaseModel;

/**
 * 轮播图/活动图
 * jumptype 1 站内页面（按 pagetype 跳转，parameter 为页面参数），其他打开 url
 */
public class BannerModel extends BaseModel {
    private int id;
    private String img;
    private String url;
    private String content;
    private int jumptype;
    private int pagetype;
    private String parameter;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getJumptype() {
        return jumptype;
    }

    public void setJumptype(int jumptype) {
        this.jumptype = jumptype;
    }

    public int getPagetype() {
        return pagetype;
    }

    public void setPagetype(int pagetype) {
        this.pagetype = pagetype;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }
}
