/*
 * Fills each application-record row from a DeliveryRecordBean. The title, delivery date, company
 * name, area, salary text and status text go into six text views of the layout given to the
 * constructor.
 */
package in.mc.recruit.main.customer.deliveryrecord;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import in.mc.recruit.R;

import java.util.List;

public class DeliveryRecordAdapter extends BaseQuickAdapter<DeliveryRecordBean, BaseViewHolder> {
    public DeliveryRecordAdapter(@LayoutRes int layoutResId, @Nullable List<DeliveryRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, DeliveryRecordBean item) {
        // Each setText returns the same helper, which allows the chain. The row layout must
        // contain all six ids; jobid is not shown.
        helper.setText(R.id.mPostName, item.getTitle())
                .setText(R.id.mTime, item.getDeliverdate())
                .setText(R.id.mCompanyName, item.getCompanyname())
                .setText(R.id.mAddress, item.getAreastr())
                .setText(R.id.salaryInfo, item.getSalarystr())
                .setText(R.id.stateStr, item.getStatusstr());
    }
}
