/*
 * Draws each city option of the filter as a tile that shows its name, with background and text
 * colour switched by the isCheck flag.
 */
package in.mc.recruit.main.customer.index.filter;

import android.content.Context;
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
 * 城市筛选adapter
 */
public class BonusCityFilterAdapter extends BaseQuickAdapter<BonusFilterModel.CityInfo,BaseViewHolder> {

    /**
     * Supplied by the caller and used only to resolve colours.
     */
    private Context context;

    public BonusCityFilterAdapter(Context context,int layoutResId, @Nullable List<BonusFilterModel.CityInfo> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, BonusFilterModel.CityInfo item) {
        TextView name = helper.getView(R.id.name);
        LinearLayout bg = helper.getView(R.id.bg);
        // An empty or null name leaves the text view untouched, so a recycled tile keeps whatever
        // text it showed before.
        if (!StringUtils.isEmpty(item.getName()))
            name.setText(item.getName());

        // Only the value 1 counts as checked; 0 or any other value gets the unchecked look.
        if (item.getIsCheck() == 1) {
            bg.setBackgroundResource(R.drawable.cityfilter_checked);
            name.setTextColor(ContextCompat.getColor(context,R.color.mainTextColor3));
        } else {
            bg.setBackgroundResource(R.drawable.cityfilter_unchecked);
            name.setTextColor(ContextCompat.getColor(context,R.color.coloda5a5));
        }
    }
}
