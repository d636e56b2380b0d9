/*
 * A mutable bean holding a list of strings and a list of Setmeals, where each Setmeals is a row
 * shown by SetMealAdapter. Its getters and setters only read and assign fields.
 */
package in.mc.recruit.main.business.setmeal;

import com.dj.basemodule.base.BaseModel;

import java.util.List;

/**
 * Model
 */
public class SetMealBean extends BaseModel {

    /**
     * The fields are public as well as having accessors, so the lists can be read or replaced
     * directly; both are null until set.
     */
    public List<String> broadcasts;
    public List<Setmeals> setmeals;

    public List<String> getBroadcasts() {
        return broadcasts;
    }

    public List<Setmeals> getSetmeals() {
        return setmeals;
    }

    public void setBroadcasts(List<String> broadcasts) {
        this.broadcasts = broadcasts;
    }

    public void setSetmeals(List<Setmeals> setmeals) {
        this.setmeals = setmeals;
    }


    /**
     * An inner, non-static class, so each instance needs an enclosing SetMealBean.
     */
    public class Setmeals extends BaseModel{

        /**
         * SetMealAdapter treats 1 as checked and any other value, including the default 0, as
         * unchecked.
         */
        private int checkState;
        private String code;
        private String name;
        /**
         * Both prices are strings and go straight into text views.
         */
        private String originalprice;
        private String price;
        private String resumepoint;
        private int seviceid;

        public int getCheckState() {
            return checkState;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getOriginalprice() {
            return originalprice;
        }

        public String getPrice() {
            return price;
        }

        public String getResumepoint() {
            return resumepoint;
        }

        public int getSeviceid() {
            return seviceid;
        }

        public void setCheckState(int checkState) {
            this.checkState = checkState;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOriginalprice(String originalprice) {
            this.originalprice = originalprice;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setResumepoint(String resumepoint) {
            this.resumepoint = resumepoint;
        }

        public void setSeviceid(int seviceid) {
            this.seviceid = seviceid;
        }

    }
}
