/*
 * Binds each Setmeals entry to a row. Name, resumepoint, price and original price are shown as
 * text, and checkState picks between the checked and unchecked icon and background.
 */
package in.mc.recruit.main.business.setmeal;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import in.mc.recruit.R;

import java.util.List;

public class SetMealAdapter extends BaseQuickAdapter<SetMealBean.Setmeals,BaseViewHolder> {

    private Context context;
    public SetMealAdapter(int layoutResId, @Nullable List<SetMealBean.Setmeals> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, SetMealBean.Setmeals item) {
        helper.setText(R.id.mName,item.getName())
                .setText(R.id.resumepoint,item.getResumepoint())
                .setText(R.id.price,item.getPrice())
                .setText(R.id.originalprice,item.getOriginalprice());

        ImageView state = helper.getView(R.id.state);
        View bg = helper.getView(R.id.setmealBg);
        // Only 1 counts as checked; every other value, including the default 0, gets the unchecked
        // pair. Both branches set the icon and the background, so a recycled row never keeps its
        // old look.
        if (item.getCheckState()==1){
            state.setImageResource(R.mipmap.icon_setmeal_check);
            bg.setBackgroundResource(R.drawable.setmeal_shape_check);
        }else {
            state.setImageResource(R.mipmap.icon_setmeal_not_check);
            bg.setBackgroundResource(R.drawable.setmeal_shape_not_check);
        }
    }
}
