/*
 * Draws each date option as a tile with a main label and an optional second line, styled as
 * checked or unchecked by isCheck.
 */
package in.mc.recruit.main.customer.index.filter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import in.mc.recruit.R;

import java.util.List;

import unnamed.StringUtils;

/**
 * 工资发放时间段筛选adapter
 */
public class BonusDateFilterAdapter extends BaseQuickAdapter<BonusFilterModel.DateInfo,BaseViewHolder> {

    /**
     * Takes no Context; colours are resolved through mContext, which the BaseQuickAdapter base
     * class supplies.
     */
    public BonusDateFilterAdapter(int layoutResId, @Nullable List<BonusFilterModel.DateInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, BonusFilterModel.DateInfo item) {
        TextView name = helper.getView(R.id.name);
        TextView day = helper.getView(R.id.day);
        LinearLayout bg = helper.getView(R.id.bg);
        if (!StringUtils.isEmpty(item.getName())) {
            // A name with a comma is shown in two parts: "A,B" puts A in name and B in day; with
            // limit -1, "A," gives an empty day line, and any text after a second comma is not
            // shown.
            if (item.getName().contains(",")) {
                String[] split = item.getName().split(",", -1);
                name.setText(split[0]);
                day.setVisibility(View.VISIBLE);
                day.setText(split[1]);
            } else {
                // Without a comma the day line is hidden, so no text left from an earlier item
                // stays visible.
                day.setVisibility(View.GONE);
                name.setText(item.getName());
            }
        }

        // Only the name text changes colour; the day text keeps the colour set by its layout.
        if (item.getIsCheck() == 1) {
            bg.setBackgroundResource(R.drawable.cityfilter_checked);
            name.setTextColor(ContextCompat.getColor(mContext,R.color.mainTextColor3));
        } else {
            bg.setBackgroundResource(R.drawable.cityfilter_unchecked);
            name.setTextColor(ContextCompat.getColor(mContext,R.color.coloda5a5));
        }
    }
}
