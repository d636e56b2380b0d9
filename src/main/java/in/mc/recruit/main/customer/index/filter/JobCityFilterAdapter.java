/*
 * Draws one city option per row, showing its name and a checked or unchecked look that depends on
 * its isCheck value.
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
import in.mc.recruit.splash.CityData;

import java.util.List;

import unnamed.StringUtils;

/**
 * Description:城市适配器
 */

public class JobCityFilterAdapter extends BaseQuickAdapter<CityData, BaseViewHolder> {
    /**
     * Context used to resolve the text colours.
     */
    private Context context;
    public JobCityFilterAdapter(Context c,int layoutResId, @Nullable List<CityData> data) {
        super(layoutResId, data);
        context=c;
    }

    /**
     * Sets the row text, then picks the background and text colour. An isCheck of 1 gives the
     * checked drawable and colour; any other value gives the unchecked ones.
     */
    @Override
    public void convert(BaseViewHolder helper, CityData item) {
        TextView name= (TextView) helper.getView(R.id.name);
        LinearLayout bg= (LinearLayout) helper.getView(R.id.bg);
        // An empty name skips setText, so the row keeps whatever text its view already held.
        if (!StringUtils.isEmpty(item.getName())){
            name.setText(item.getName());
        }
        if (item.getIsCheck()==1){
            bg.setBackgroundResource(R.drawable.cityfilter_checked);
            name.setTextColor(ContextCompat.getColor(context,R.color.mainTextColor3));
        }else {
            bg.setBackgroundResource(R.drawable.cityfilter_unchecked);
            name.setTextColor(ContextCompat.getColor(context,R.color.coloda5a5));
        }
    }
}
