/*
 * A comment built in app code through its constructor. It pairs an id and text with two UserBean
 * parties, and AnswerListModel holds a list of these under one answer.
 */
package in.mc.recruit.main.customer.qacommunity.answerdetail;

import com.dj.basemodule.base.BaseModel;

/**
 * 评论实体
 */

public class CommentsBean extends BaseModel {
    /**
     * 评论ID
     */
    private int commentsId;

    /**
     * 评论者
     */
    private UserBean commentsUser;

    /**
     * 评论内容
     */
    private String content;

    /**
     * 被评论者
     */
    private UserBean replyUser;

    /**
     * The parameter order is id, content, replyUser, commentsUser, which differs from the field
     * order: the replied-to user comes before the writer. Swapping them compiles and silently
     * exchanges the two roles, since both are UserBean.
     */
    public CommentsBean(int commentsId, String content, UserBean replyUser, UserBean commentsUser) {
        this.commentsId = commentsId;
        this.content = content;
        this.replyUser = replyUser;
        this.commentsUser = commentsUser;
    }

    public int getCommentsId() {
        return commentsId;
    }

    public UserBean getCommentsUser() {
        return commentsUser;
    }

    public String getContent() {
        return content;
    }

    public UserBean getReplyUser() {
        return replyUser;
    }

    public void setCommentsId(int commentsId) {
        this.commentsId = commentsId;
    }

    public void setCommentsUser(UserBean commentsUser) {
        this.commentsUser = commentsUser;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReplyUser(UserBean replyUser) {
        this.replyUser = replyUser;
    }
}
