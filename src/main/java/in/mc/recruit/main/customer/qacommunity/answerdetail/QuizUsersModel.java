/*
 * One user who may be invited to answer a question. It holds the server fields plus a local
 * isChecked flag that InviteAnswerAdapter draws as a check icon.
 */
package in.mc.recruit.main.customer.qacommunity.answerdetail;

import com.dj.basemodule.base.BaseModel;

/**
 * 问题邀请回答的用户
 */

public class QuizUsersModel extends BaseModel {
    private String condition;
    private int uid;
    private String username;
    private String userphoto;
    /**
     * Starts false, and nothing here toggles it, so whoever owns the adapter's listener must call
     * setChecked.
     */
    private boolean isChecked;

    public String getCondition() {
        return condition;
    }

    public int getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getUserphoto() {
        return userphoto;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUserphoto(String userphoto) {
        this.userphoto = userphoto;
    }
}
