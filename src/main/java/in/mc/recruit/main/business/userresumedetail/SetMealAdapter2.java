/*
 * Renders each service-package item as a list row through BaseQuickAdapter. It fills the name,
 * resume point, price and original price texts, then switches the state icon and the row
 * background by the item's check state.
 */
package in.mc.recruit.main.business.userresumedetail;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import in.mc.recruit.R;
import in.mc.recruit.main.business.setmeal.NewMcServiceListModel;

import java.util.List;

public class SetMealAdapter2 extends BaseQuickAdapter<NewMcServiceListModel.NmcMcServiceItem, BaseViewHolder> {

    private Context mContext;

    public SetMealAdapter2(int layoutResId, @Nullable List<NewMcServiceListModel.NmcMcServiceItem> list, Context context) {
        super(layoutResId, list);
        this.mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, NewMcServiceListModel.NmcMcServiceItem item) {

        helper.setText(R.id.mName, item.getName())
                .setText(R.id.resumepoint, item.getResumepoint())
                .setText(R.id.price, item.getPrice())
                .setText(R.id.originalprice, item.getOriginalprice());

        ImageView imageView = helper.getView(R.id.state);

        // Only a check state of exactly 1 shows the selected icon and background. Any other value,
        // such as 0 or 2, shows the unselected pair. Both branches set both views, so a recycled
        // row never keeps the previous item's look.
        if (item.getCheckState() == 1) {
            imageView.setImageResource(R.mipmap.icon_setmeal_check);
            helper.getView(R.id.setmealBg).setBackgroundResource(R.drawable.setmeal_shape_check);
        } else {
            imageView.setImageResource(R.mipmap.icon_setmeal_not_check);
            helper.getView(R.id.setmealBg).setBackgroundResource(R.drawable.setmeal_shape_not_check);
        }
    }
}
