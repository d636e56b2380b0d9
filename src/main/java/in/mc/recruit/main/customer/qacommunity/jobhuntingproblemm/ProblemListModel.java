/*
 * Holds one problem entry as the list fragment uses it, together with a nested list of answers.
 * The fragment reads problemid for the detail, answer and follow calls. It reads photourl, uid and
 * own for the avatar screen, content for writing an answer, and followYN to choose the follow
 * request. followYN is the only field the fragment writes back after loading. Unset int fields
 * read as 0 and unset object fields as null.
 */
package in.mc.recruit.main.customer.qacommunity.jobhuntingproblemm;

import com.dj.basemodule.base.BaseModel;

import java.util.List;

public class ProblemListModel extends BaseModel {
    private int companyid;
    private String companyname;
    private int jobid;
    private String content;
    private String username;
    private String photourl;
    private int uid;
    /**
     * 1 means followed to the fragment, which sends the opposite value. onProblemFollowed writes back
     * whatever the server returns.
     */
    private int followYN;
    /**
     * Forwarded unchanged to HeadImageDetailActivity together with photourl and uid.
     */
    private int own;
    /**
     * Passed to the answer-detail screen, the write-answer screen and followProblem.
     */
    private int problemid;
    /**
     * Null until it is set. The shown fragment never reads it.
     */
    private List<UserAnswerItem> answer;

    public List<UserAnswerItem> getAnswer() {
        return answer;
    }

    public void setAnswer(List<UserAnswerItem> answer) {
        this.answer = answer;
    }

    public int getCompanyid() {
        return companyid;
    }

    public void setCompanyid(int companyid) {
        this.companyid = companyid;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public int getJobid() {
        return jobid;
    }

    public void setJobid(int jobid) {
        this.jobid = jobid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhotourl() {
        return photourl;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getFollowYN() {
        return followYN;
    }

    public void setFollowYN(int followYN) {
        this.followYN = followYN;
    }

    public int getOwn() {
        return own;
    }

    public void setOwn(int own) {
        this.own = own;
    }

    public int getProblemid() {
        return problemid;
    }

    public void setProblemid(int problemid) {
        this.problemid = problemid;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing ProblemListModel and
     * cannot be created without one.
     */
    public class UserAnswerItem extends BaseModel {
        private int id;
        /**
         * Held as a String here while the outer class holds problemid as an int, so comparing the
         * two needs a conversion.
         */
        private String problemid;
        private String content;
        private int uid;
        private String username;
        /**
         * A String, unlike the int fields like_count and quality.
         */
        private String total;
        private int parent;
        private int active;
        private int like_count;
        private int quality;
        private int own;
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getProblemid() {
            return problemid;
        }

        public void setProblemid(String problemid) {
            this.problemid = problemid;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public int getParent() {
            return parent;
        }

        public void setParent(int parent) {
            this.parent = parent;
        }

        public int getActive() {
            return active;
        }

        public void setActive(int active) {
            this.active = active;
        }

        public int getLike_count() {
            return like_count;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public int getQuality() {
            return quality;
        }

        public void setQuality(int quality) {
            this.quality = quality;
        }

        public int getOwn() {
            return own;
        }


        public void setOwn(int own) {
            this.own = own;
        }
    }
}
