/*
 * Holds a three-level tree of data. The outer model has a list of strings and a list of items;
 * each item has scalar fields and a list of profit entries, which NewSetMealAdapter renders. Every
 * level is a mutable bean whose getters and setters only read and assign fields. The item and
 * profit classes are inner, not static, so each instance belongs to an instance of the level above
 * and cannot be created without one.
 */
package in.mc.recruit.main.business.setmeal;

import com.dj.basemodule.base.BaseModel;

import java.util.List;

/**
 * Model
 */
public class NewMcServiceListModel extends BaseModel {
    /**
     * These lists are public as well as having getters and setters, so callers can change them
     * directly; either list is null until it is set.
     */
    public List<String> broadcasts;
    public List<NmcMcServiceItem> setmeals;

    public List<String> getBroadcasts() {
        return broadcasts;
    }

    public List<NmcMcServiceItem> getSetmeals() {
        return setmeals;
    }

    public void setBroadcasts(List<String> broadcasts) {
        this.broadcasts = broadcasts;
    }

    public void setSetmeals(List<NmcMcServiceItem> setmeals) {
        this.setmeals = setmeals;
    }

    public class NmcMcServiceItem extends BaseModel {
        /**
         * An int, so it reads as 0 until set; the matching field in SetMealBean.Setmeals is read
         * by SetMealAdapter, where 1 selects the checked style.
         */
        private int checkState;

        private String code;
        private String name;
        /**
         * Prices are kept as strings, so any formatting or arithmetic is left to the caller.
         */
        private String originalprice;
        private String price;
        private String resumepoint;
        private int seviceid;
        private String unit;
        private List<CbdSetmealProfit> profits;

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

        public List<CbdSetmealProfit> getProfits() {
            return profits;
        }

        public String getResumepoint() {
            return resumepoint;
        }

        public int getSeviceid() {
            return seviceid;
        }

        public String getUnit() {
            return unit;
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

        public void setProfits(List<CbdSetmealProfit> profits) {
            this.profits = profits;
        }

        public void setResumepoint(String resumepoint) {
            this.resumepoint = resumepoint;
        }

        public void setSeviceid(int seviceid) {
            this.seviceid = seviceid;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }


        public class CbdSetmealProfit extends BaseModel{

            private String code;
            /**
             * Boxed types let each value be absent, unlike the item's int fields;
             * NewSetMealAdapter unboxes color and compares it with 1 to choose its text colors.
             */
            private Byte color;
            private String content;
            private String icon;
            private Integer id;
            /**
             * NewSetMealAdapter joins num and unit into one text, so a num of 5 with a unit of "x"
             * shows as "5x".
             */
            private Integer num;
            private String title;
            private String unit;
            private Integer weight;

            public String getCode() {
                return code;
            }

            public Byte getColor() {
                return color;
            }

            public String getContent() {
                return content;
            }

            public String getIcon() {
                return icon;
            }

            public Integer getId() {
                return id;
            }

            public Integer getNum() {
                return num;
            }

            public String getTitle() {
                return title;
            }

            public String getUnit() {
                return unit;
            }

            public Integer getWeight() {
                return weight;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setColor(Byte color) {
                this.color = color;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setNum(Integer num) {
                this.num = num;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setWeight(Integer weight) {
                this.weight = weight;
            }
        }
    }
}
