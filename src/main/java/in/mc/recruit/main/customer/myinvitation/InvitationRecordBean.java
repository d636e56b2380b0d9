package in.mc.recruit.main.customer.myinvitation;

import com.dj.basemodule.base.BaseModel;

/**
 * 邀请记录。列表按 AccNmcUserrelInfo 分组显示。
 */
public class InvitationRecordBean extends BaseModel {

    /**
     * 一条邀请关系
     */
    public static class AccNmcUserrelInfo extends BaseModel {
    }
}
