/*
 * Binds a list of welfare tags to RecyclerView rows through BaseQuickAdapter, writing each tag's
 * text and choosing one of two background styles; setStyle switches the style and redraws the
 * rows. Its items are in.mc.recruit.splash.SysNmcWelfare, a different type from
 * JobDetailModel.SysNmcWelfare.
 */
package in.mc.recruit.main.business.job.jobdetail;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import in.mc.recruit.R;
import in.mc.recruit.splash.SysNmcWelfare;

import java.util.List;

public class WelfareAdapter extends BaseQuickAdapter<SysNmcWelfare, BaseViewHolder> {

    /**
     * Starts at 1; 1 selects the first background and 2 the second.
     */
    private int style = 1;
    private Context context;

    public WelfareAdapter(int layoutResId, @Nullable List<SysNmcWelfare> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, SysNmcWelfare item) {
        LinearLayout bg = helper.getView(R.id.bg);
        TextView welfareTag = helper.getView(R.id.welfareTag);

        welfareTag.setText(item.getValue());
        // Only styles 1 and 2 change the row; any other value leaves the background and text color
        // from the view's earlier binding or its layout.
        if (style == 1) {
            bg.setBackgroundResource(R.drawable.jon_requirement_shape);
            welfareTag.setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
        } else if (style == 2) {
            bg.setBackgroundResource(R.drawable.jon_requirement_shape2);
            welfareTag.setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
        }
    }

    public void setStyle(int style) {
        // Makes bound rows go through convert again, so the new style shows at once rather than
        // only on rows bound later.
        this.style = style;
        notifyDataSetChanged();
    }
}
