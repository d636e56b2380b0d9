package in.mc.recruit.main.customer.index.meetdetail;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import in.mc.recruit.R;

import java.util.List;

import unnamed.StringUtils;

public class MeetStoreAdapter extends BaseQuickAdapter<NewMeetDetailBean.BranchInfos, BaseViewHolder> {


    public MeetStoreAdapter(int layoutResId, @Nullable List<NewMeetDetailBean.BranchInfos> data) {
        super(layoutResId, data);
    }

    /**
     * When StringUtils.isEmpty reports the name or address empty, the field is cleared, so the row
     * does not keep the text already shown there.
     */
    @Override
    public void convert(BaseViewHolder helper, NewMeetDetailBean.BranchInfos item) {
        helper.setText(R.id.companyName, StringUtils.isEmpty(item.getName()) ? "" : item.getName());
        helper.setText(R.id.address, StringUtils.isEmpty(item.getAddr()) ? "" : item.getAddr());
    }
}
