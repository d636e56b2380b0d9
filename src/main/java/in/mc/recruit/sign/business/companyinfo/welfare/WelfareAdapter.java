/*
 * Renders each welfare tag as a pill in the grid, choosing background and text colour from the
 * tag's state. The activity toggles that state on taps and calls notifyItemChanged, which makes
 * convert redraw the row.
 */
package in.mc.recruit.sign.business.companyinfo.welfare;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import in.mc.recruit.R;

import java.util.List;

/**
 * 公司福利标签列表adapter(多选)
 */

public class WelfareAdapter extends BaseQuickAdapter<WelfareModel, BaseViewHolder> {
    /**
     * The context is stored at construction but not read in convert.
     */
    private Context context;
    public WelfareAdapter(int layoutResId, @Nullable List<WelfareModel> data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    public void convert(BaseViewHolder helper, WelfareModel welfaretag) {
        TextView tag=helper.getView(R.id.tag);
        LinearLayout bg=helper.getView(R.id.bg);
        // Both branches set the background and the colour, so a recycled holder never keeps the
        // styling of a tag it showed before. Any state other than 1 is drawn as unselected.
        tag.setText(welfaretag.getName());
        //状态(0未选中，1已选中)
        if (welfaretag.getState()==1){
            bg.setBackgroundResource(R.drawable.stand_15dp_gary2);
            tag.setTextColor(Color.parseColor("#878787"));
        }else {
            bg.setBackgroundResource(R.drawable.white_bg_gray_stroke_circle);
            tag.setTextColor(Color.parseColor("#ffa5a5a5"));
        }
    }
}
