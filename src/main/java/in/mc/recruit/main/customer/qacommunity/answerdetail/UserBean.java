/*
 * A user reference used twice in each CommentsBean, once as writer and once as replied-to person,
 * set through its constructor.
 */
package in.mc.recruit.main.customer.qacommunity.answerdetail;

import com.dj.basemodule.base.BaseModel;

/**
 * 用户信息
 */

public class UserBean extends BaseModel {
    private int userId;
    private String userName;
    /**
     * own is stored as passed, with no range check.
     */
    private int own;

    public UserBean(int userId, String userName, int own) {
        this.userId = userId;
        this.userName = userName;
        this.own = own;
    }

    public int getOwn() {
        return own;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setOwn(int own) {
        this.own = own;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
