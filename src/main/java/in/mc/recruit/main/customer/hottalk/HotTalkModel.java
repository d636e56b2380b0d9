/*
 * Holds one hot-discussion entry from the list result. It carries the text, author name and avatar
 * URL that HotTalkAdapter displays, and the problemid that HotTalkActivity passes to the answer
 * detail screen on a tap.
 */
package in.mc.recruit.main.customer.hottalk;

import com.dj.basemodule.base.BaseModel;

public class HotTalkModel extends BaseModel {
    private String content;
    private String photourl;
    private int problemid;
    private String username;

    public String getContent() {
        return content;
    }

    public String getPhotourl() {
        return photourl;
    }

    public int getProblemid() {
        return problemid;
    }

    public String getUsername() {
        return username;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public void setProblemid(int problemid) {
        this.problemid = problemid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
