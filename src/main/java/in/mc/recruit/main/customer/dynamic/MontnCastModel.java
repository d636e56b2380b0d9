/*
 * Pairs a content text with a head image URL, set through the constructor or the setters.
 */
package in.mc.recruit.main.customer.dynamic;

import com.dj.basemodule.base.BaseModel;

public class MontnCastModel extends BaseModel {
    private String headurl;
    private String content;

    public MontnCastModel(String content, String headurl) {
        this.content = content;
        this.headurl = headurl;
    }

    public String getContent() {
        return content;
    }

    public String getHeadurl() {
        return headurl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }
}
