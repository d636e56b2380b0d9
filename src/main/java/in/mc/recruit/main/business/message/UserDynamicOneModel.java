package in.mc.recruit.main.business.message;

import com.dj.basemodule.base.BaseModel;

/**
 * The latest system message for the employer, with the count of unread ones.
 */
public class UserDynamicOneModel extends BaseModel {
    private String content;
    private String date;
    private String img;
    private int nviewnum;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getNviewnum() {
        return nviewnum;
    }

    public void setNviewnum(int nviewnum) {
        this.nviewnum = nviewnum;
    }
}
