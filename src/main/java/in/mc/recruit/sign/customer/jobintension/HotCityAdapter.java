/*
 * Binds each HotCityModel.NameValueItem of a BaseQuickAdapter list to the given item layout by
 * writing the item's name into the view with id cityName; the constructor also accepts a null
 * list.
 */
package in.mc.recruit.sign.customer.jobintension;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import in.mc.recruit.R;

import java.util.List;

public class HotCityAdapter extends BaseQuickAdapter<HotCityModel.NameValueItem, BaseViewHolder> {

    public HotCityAdapter(int resID, @Nullable List<HotCityModel.NameValueItem> list){
        super(resID, list);
    }

    @Override
    public void convert(BaseViewHolder helper, HotCityModel.NameValueItem item) {
        helper.setText(R.id.cityName,item.getName());
    }
}
