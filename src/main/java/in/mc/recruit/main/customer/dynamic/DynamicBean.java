package in.mc.recruit.main.customer.dynamic;

import com.dj.basemodule.base.BaseModel;

/**
 * 系统消息（动态）一条
 */
public class DynamicBean extends BaseModel {
    private long id;
    private int type;//跳转类型
    private int objid;//关联对象 id
    private int isview;//1 未读 2 已读
    private String img;
    private String content;
    private String date;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getObjid() {
        return objid;
    }

    public int getIsview() {
        return isview;
    }

    public void setIsview(int isview) {
        this.isview = isview;
    }

    public String getImg() {
        return img;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }
}
