package in.mc.recruit.main.customer.immessage;

import com.dj.basemodule.base.BaseModel;

/**
 * 消息页顶部的两条摘要：最新的系统消息和最新的热门话题，各带未读数
 */
public class UserDynamicOneModel extends BaseModel {
    private AccUserDynamicInfo accUserDynamicInfo;

    public AccUserDynamicInfo getAccUserDynamicInfo() {
        return accUserDynamicInfo;
    }

    public static class AccUserDynamicInfo extends BaseModel {
        private Summary dynamicInfo;//系统消息
        private Summary officoalproblem;//热门话题

        public Summary getDynamicInfo() {
            return dynamicInfo;
        }

        public Summary getOfficoalproblem() {
            return officoalproblem;
        }
    }

    public static class Summary extends BaseModel {
        private String content;
        private String date;
        private String img;
        private int nviewnum;//未读数

        public String getContent() {
            return content;
        }

        public String getDate() {
            return date;
        }

        public String getImg() {
            return img;
        }

        public int getNviewnum() {
            return nviewnum;
        }
    }
}
