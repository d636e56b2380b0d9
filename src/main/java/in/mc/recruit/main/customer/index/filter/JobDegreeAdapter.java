/*
 * Draws one degree option per row, showing its name and styling the row as checked when isCheck
 * equals 1 and unchecked otherwise.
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

public class JobDegreeAdapter extends BaseQuickAdapter<JobFilterModel.DeGreeInfo, BaseViewHolder> {

    /**
     * Context used only to resolve the text colours.
     */
    private Context context;
    public JobDegreeAdapter(Context c,int layoutResId, @Nullable List<JobFilterModel.DeGreeInfo> data) {
        super(layoutResId, data);
        context=c;
    }

    /**
     * Fills the name, then chooses the checked drawable and colour for isCheck 1 and the unchecked
     * ones for any other value.
     */
    @Override
    public void convert(BaseViewHolder helper, JobFilterModel.DeGreeInfo item) {

        TextView name= (TextView) helper.getView(R.id.name);
        LinearLayout bg= (LinearLayout) helper.getView(R.id.bg);
        // When the name is empty, setText is skipped and the view keeps the text it already had.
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
