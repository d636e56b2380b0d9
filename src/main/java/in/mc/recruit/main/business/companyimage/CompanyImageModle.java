/*
 * Holds one company image: its URL, the file id used for deletion, and two int flags the activity
 * sets to 0 or 1 for checkbox visibility and checked state; an instance with no URL serves as the
 * grid's add slot.
 */
package in.mc.recruit.main.business.companyimage;

import com.dj.basemodule.base.BaseModel;

/**
 * 公司图片
 */
public class CompanyImageModle extends BaseModel {
    
    private String imgurl;// 图片路径
    private long objfileid;// 公司图片唯一标识
    private int showCheck;// 是否显示复选框
    private int checkState;// 是否选中复选框

    public int getCheckState() {
        return checkState;
    }

    public String getImgurl() {
        return imgurl;
    }

    public long getObjfileid() {
        return objfileid;
    }

    public int getShowCheck() {
        return showCheck;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setObjfileid(long objfileid) {
        this.objfileid = objfileid;
    }

    public void setShowCheck(int showCheck) {
        this.showCheck = showCheck;
    }

}
