/*
 * One comment under an answer, as listed by UserAnswerItem.getAnswersToAnswerItems. It records who
 * wrote it, whom it replies to, its text and its id, with plain getters and setters and no checks.
 */
package in.mc.recruit.main.customer.qacommunity.answerdetail;

import com.dj.basemodule.base.BaseModel;

/**
 * 评论信息
 */

public class AnswersToAnswerItem extends BaseModel {
    /**
     * The 0/1 meaning is not enforced; any int is stored as given.
     */
    private int commentisown;//0 否 1 是
    private int commentsuid;
    /**
     * Both name fields can be null when not set, so readers that print them should check for null
     * or empty first.
     */
    private String commentsusername;//评论人
    private String content;
    private int id;
    /**
     * Stored as given, with no range check.
     */
    private int replyisown;
    private int replyuid;
    private String replyuserusername;//被回复的人

    public int getCommentisown() {
        return commentisown;
    }

    public int getCommentsuid() {
        return commentsuid;
    }

    public String getCommentsusername() {
        return commentsusername;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public int getReplyisown() {
        return replyisown;
    }

    public int getReplyuid() {
        return replyuid;
    }

    public String getReplyuserusername() {
        return replyuserusername;
    }

    public void setCommentisown(int commentisown) {
        this.commentisown = commentisown;
    }

    public void setCommentsuid(int commentsuid) {
        this.commentsuid = commentsuid;
    }

    public void setCommentsusername(String commentsusername) {
        this.commentsusername = commentsusername;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReplyisown(int replyisown) {
        this.replyisown = replyisown;
    }

    public void setReplyuid(int replyuid) {
        this.replyuid = replyuid;
    }

    public void setReplyuserusername(String replyuserusername) {
        this.replyuserusername = replyuserusername;
    }
}
