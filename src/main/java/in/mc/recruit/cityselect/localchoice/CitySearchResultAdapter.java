/*
 * Fills RecyclerView rows from a list of CityData using the given item layout. Each row shows only
 * the item's name in the cityName text view, and BaseQuickAdapter handles view holders and the
 * data list.
 */
package in.mc.recruit.cityselect.localchoice;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import in.mc.recruit.R;
import in.mc.recruit.splash.CityData;

import java.util.List;

public class CitySearchResultAdapter extends BaseQuickAdapter<CityData, BaseViewHolder> {
    public CitySearchResultAdapter(int layoutResId, @Nullable List<CityData> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CityData item) {
        // Only the name is bound, so the row layout must contain a cityName view.
        helper.setText(R.id.cityName, item.getName());

    }
}
