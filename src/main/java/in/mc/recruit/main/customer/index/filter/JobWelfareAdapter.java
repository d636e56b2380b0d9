/*
 * Draws one welfare option per row, showing its name and a checked or unchecked look that depends
 * on whether isCheck equals 1.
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

public class JobWelfareAdapter extends BaseQuickAdapter<JobFilterModel.WelfareInfo, BaseViewHolder> {

    /**
     * Context used to resolve the text colours.
     */
    private Context context;
    public JobWelfareAdapter(Context c,int layoutResId, @Nullable List<JobFilterModel.WelfareInfo> data) {
        super(layoutResId, data);
        context=c;
    }

    /**
     * Sets the row text, then chooses the background and text colour: checked for isCheck 1 and
     * unchecked for every other value.
     */
    @Override
    public void convert(BaseViewHolder helper, JobFilterModel.WelfareInfo item) {

        TextView name= (TextView) helper.getView(R.id.name);
        LinearLayout bg= (LinearLayout) helper.getView(R.id.bg);
        // With an empty name, setText is not called, so the view keeps its previous text.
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
