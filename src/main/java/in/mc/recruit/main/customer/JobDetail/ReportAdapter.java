/*
 * Renders one report reason row: the label text, plus a check icon that shows unchecked for state
 * 1 and checked for any other state. ReportActivity re-renders every row after a selection.
 */
package in.mc.recruit.main.customer.JobDetail;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import in.mc.recruit.R;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<ReportModel, BaseViewHolder> {
    public ReportAdapter(int layoutResId, @Nullable List<ReportModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ReportModel item) {
            helper.setText(R.id.reportType,item.getReportData());
            ImageView checkState=helper.getView(R.id.checkState);
            if(item.getState()==1){
                checkState.setImageResource(R.mipmap.icon_setmeal_not_check);
            }else {
                checkState.setImageResource(R.mipmap.icon_setmeal_check);
            }
    }
}
