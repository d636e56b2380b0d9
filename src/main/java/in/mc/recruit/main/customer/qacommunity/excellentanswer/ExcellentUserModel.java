/*
 * Holds one answerer row for the excellent-answer list: the user's id, name and photo URL, like
 * and answer counts, and two integer flags, askYN and own. ExcellentanswerAdapter reads askYN to
 * choose between an enabled ask button (value 1) and a disabled one. ExcellentanswerFragment reads
 * own to pass 1 or 0 to the avatar screen.
 */
package in.mc.recruit.main.customer.qacommunity.excellentanswer;

import com.dj.basemodule.base.BaseModel;

public class ExcellentUserModel extends BaseModel {

    private int likecount;
    private int uid;
    private String photourl;
    private int answernum;
    private int askYN;
    private String username;
    private int own;

    public int getLikecount() {
        return likecount;
    }

    public void setLikecount(int likecount) {
        this.likecount = likecount;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getPhotourl() {
        return photourl;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public int getAnswernum() {
        return answernum;
    }

    public void setAnswernum(int answernum) {
        this.answernum = answernum;
    }

    public int getAskYN() {
        return askYN;
    }

    public void setAskYN(int askYN) {
        this.askYN = askYN;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
    public int getOwn() {
        return own;
    }

    public void setOwn(int own) {
        this.own = own;
    }
}
