/*
 * Plain data holder for one file record: id, name, url, a default flag, an ofid and a point
 * string, each with a getter and setter that do no checks. Until a value is set, the string fields
 * read as null and isdefault reads as 0. Any meaning of the values is left to callers.
 */
package in.mc.recruit.main.customer.personalphoto;

import com.dj.basemodule.base.BaseModel;

public class PhotoFileModel extends BaseModel {

    private String fileid;
    private String filename;
    private String fileurl;
    /**
     * Held as an int rather than a boolean, so callers compare it against numbers.
     */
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
