/*
 * Plain data holders for one question-and-answers screen. The outer model carries the question's
 * fields, a list of UserAnswerItem answers and a single MyAnswerItem, and each UserAnswerItem in
 * turn carries a list of AnswersToAnswerItem comments. No method does more than read or write one
 * field, so nothing is validated, and int fields read 0 and references read null until they are
 * set. MyAnswerItem and UserAnswerItem are non-static inner classes, so code that builds them
 * directly needs an enclosing instance, as in outer.new UserAnswerItem(). AnswerListModel wraps
 * one UserAnswerItem with an expand flag for a two-level list.
 */
package in.mc.recruit.main.customer.qacommunity.answerdetail;

import com.dj.basemodule.base.BaseModel;

import java.util.List;

public class AnswerDetailModel extends BaseModel {
    /**
     * Answers to the question. The getter hands back this same list reference, so edits through it
     * change the model. It is null until setAnswer runs.
     */
    private List<UserAnswerItem> answer;
    private int answerYN;
    private int companyid;
    private String companyname;
    private String content;
    private int followYN;
    private int jobid;
    private MyAnswerItem myAnswerItem;//我的回答
    /**
     * own is kept as a bare int with no range check; the meaning noted on UserAnswerItem.own is
     * not enforced here either.
     */
    private int own;
    private String photourl;
    /**
     * problemid is an int here but a String on UserAnswerItem, so matching an answer to this
     * question needs a conversion.
     */
    private int problemid;
    private int uid;
    private String username;

    public List<UserAnswerItem> getAnswer() {
        return answer;
    }

    public int getAnswerYN() {
        return answerYN;
    }

    public int getCompanyid() {
        return companyid;
    }

    public String getCompanyname() {
        return companyname;
    }

    public String getContent() {
        return content;
    }

    public int getFollowYN() {
        return followYN;
    }

    public int getJobid() {
        return jobid;
    }

    public MyAnswerItem getMyAnswerItem() {
        return myAnswerItem;
    }

    public int getOwn() {
        return own;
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

    public void setAnswer(List<UserAnswerItem> answer) {
        this.answer = answer;
    }

    public void setAnswerYN(int answerYN) {
        this.answerYN = answerYN;
    }

    public void setCompanyid(int companyid) {
        this.companyid = companyid;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFollowYN(int followYN) {
        this.followYN = followYN;
    }

    public void setJobid(int jobid) {
        this.jobid = jobid;
    }

    public void setMyAnswerItem(MyAnswerItem myAnswerItem) {
        this.myAnswerItem = myAnswerItem;
    }

    public void setOwn(int own) {
        this.own = own;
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


    /**
     * This is an inner class, not a static one, so each instance keeps a hidden reference to the
     * AnswerDetailModel it was created from.
     */
    public class MyAnswerItem extends BaseModel {
        private int answerid;
        private String content;
        private String username;

        public int getAnswerid() {
            return answerid;
        }

        public String getContent() {
            return content;
        }

        public String getUsername() {
            return username;
        }

        public void setAnswerid(int answerid) {
            this.answerid = answerid;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    /**
     * An inner class like MyAnswerItem. AnswerListModel takes instances of it as the parent rows
     * of the two-level list.
     */
    public class UserAnswerItem extends BaseModel {
        private int active;
        /**
         * Comments under this answer, in the order the list holds them. The list is null until set
         * and is stored without a copy.
         */
        private List<AnswersToAnswerItem> answersToAnswerItems;
        private String content;
        private int id;
        private int likeYN;//1 点赞 0 未点
        /**
         * A plain counter with no link to likeYN. Changing likeYN here does not change like_count,
         * so callers must update both.
         */
        private int like_count;//点赞数
        private int own;//1 登陆用户时当前用户的回答
        private int parent;
        private String photourl;
        private String problemid;
        private int quality;
        /**
         * total is a String, not a number, so any arithmetic on it needs parsing first.
         */
        private String total;
        private int uid;
        private String username;

        public int getActive() {
            return active;
        }

        public List<AnswersToAnswerItem> getAnswersToAnswerItems() {
            return answersToAnswerItems;
        }

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public int getLikeYN() {
            return likeYN;
        }

        public int getLike_count() {
            return like_count;
        }

        public int getOwn() {
            return own;
        }

        public int getParent() {
            return parent;
        }

        public String getPhotourl() {
            return photourl;
        }

        public String getProblemid() {
            return problemid;
        }

        public int getQuality() {
            return quality;
        }

        public String getTotal() {
            return total;
        }

        public int getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public void setActive(int active) {
            this.active = active;
        }

        public void setAnswersToAnswerItems(List<AnswersToAnswerItem> answersToAnswerItems) {
            this.answersToAnswerItems = answersToAnswerItems;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLikeYN(int likeYN) {
            this.likeYN = likeYN;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public void setOwn(int own) {
            this.own = own;
        }

        public void setParent(int parent) {
            this.parent = parent;
        }

        public void setPhotourl(String photourl) {
            this.photourl = photourl;
        }

        public void setProblemid(String problemid) {
            this.problemid = problemid;
        }

        public void setQuality(int quality) {
            this.quality = quality;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

}
