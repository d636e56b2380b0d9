/*
 * Carries the fields of an uploaded file as plain getters and setters on top of BaseModel: file
 * id, name and url, an int isdefault value, and ofid and point strings. No method checks or
 * converts any value. A field that was never set stays null, or 0 for isdefault.
 */
package in.mc.recruit.main.customer.personalinfomation;

import com.dj.basemodule.base.BaseModel;

public class UploadSuccessModel extends BaseModel{

    private String fileid;
    private String filename;
    private String fileurl;
    private int isdefault;
    private String ofid;
    private String point;

    public String getFileid() {
        return fileid;
    }

    public void setFileid(String fileid) {
        this.fileid = fileid;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFileurl() {
        return fileurl;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }

    public int getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }

    public String getOfid() {
        return ofid;
    }

    public void setOfid(String ofid) {
        this.ofid = ofid;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
