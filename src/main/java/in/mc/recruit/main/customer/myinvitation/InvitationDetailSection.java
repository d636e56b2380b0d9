/*
 * Wraps InvitationRecordBean.AccNmcUserrelInfo records for a sectioned list: one constructor makes
 * a header row with a title, and the other makes an item row holding one record.
 */
package in.mc.recruit.main.customer.myinvitation;

import com.chad.library.adapter.base.entity.SectionEntity;

public class InvitationDetailSection extends SectionEntity<InvitationRecordBean.AccNmcUserrelInfo> {


    public InvitationDetailSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public InvitationDetailSection(InvitationRecordBean.AccNmcUserrelInfo accNmcUserrelInfo) {
        super(accNmcUserrelInfo);
    }
}
