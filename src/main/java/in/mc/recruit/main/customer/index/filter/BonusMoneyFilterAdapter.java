/*
 * Draws each pay-range option as a tile that shows its name, with background and text colour
 * chosen by isCheck.
 */
package in.mc.recruit.main.customer.index.filter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import in.mc.recruit.R;

import java.util.List;

import unnamed.StringUtils;

/**
 * 工资区间筛选adapter
 */
public class BonusMoneyFilterAdapter extends BaseQuickAdapter<BonusFilterModel.BonusInfo,BaseViewHolder> {

    /**
     * Colours come from the base adapter's mContext, so no Context is passed in.
     */
    public BonusMoneyFilterAdapter(int layoutResId, @Nullable List<BonusFilterModel.BonusInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, BonusFilterModel.BonusInfo item) {
        TextView name = helper.getView(R.id.name);
        LinearLayout bg = helper.getView(R.id.bg);
        // An empty name leaves the label as it was, which for a recycled tile is the previous
        // option's text.
        if(!StringUtils.isEmpty(item.getName())) {
            name.setText(item.getName());
        }

        // Only 1 is treated as checked; every other value gets the unchecked background and
        // colour.
        if (item.getIsCheck() == 1) {
            bg.setBackgroundResource(R.drawable.cityfilter_checked);
            name.setTextColor(ContextCompat.getColor(mContext,R.color.mainTextColor3));
        } else {
            bg.setBackgroundResource(R.drawable.cityfilter_unchecked);
            name.setTextColor(ContextCompat.getColor(mContext,R.color.coloda5a5));
        }
    }
}
