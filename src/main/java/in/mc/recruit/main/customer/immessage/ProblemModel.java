/*
 * Data holder for a problem entry: content text, job id and title, photo URL, problem id, uid and
 * username. Each value has a plain getter and setter, and the int fields read 0 until set.
 */
package in.mc.recruit.main.customer.immessage;

import com.dj.basemodule.base.BaseModel;

public class ProblemModel extends BaseModel {
    /**
     * The string fields stay null until a setter or deserializer assigns them.
     */
    private String content;
    private int jobid;
    private String jobtitle;
    private String photourl;
    private int problemid;
    private int uid;
    private String username;

    public String getContent() {
        return content;
    }

    public int getJobid() {
        return jobid;
    }

    public String getJobtitle() {
        return jobtitle;
    }

    public String getPhotourl() {
        return photourl;
    }

    public int getProblemid() {
        return problemid;
    }

    public int getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setJobid(int jobid) {
        this.jobid = jobid;
    }

    public void setJobtitle(String jobtitle) {
        this.jobtitle = jobtitle;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public void setProblemid(int problemid) {
        this.problemid = problemid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
