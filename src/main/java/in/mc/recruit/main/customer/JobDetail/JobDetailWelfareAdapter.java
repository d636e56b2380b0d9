/*
 * Binds each welfare entry into a list row. The name goes into the text view, and the icon URL is
 * loaded through ImageLoader using the context given at construction.
 */
package in.mc.recruit.main.customer.JobDetail;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import in.mc.recruit.R;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.StringUtils;

/**
 * 专门承载公司福利的类
 */
public class JobDetailWelfareAdapter extends BaseQuickAdapter<JobDetailModel.SysNmcWelfare,BaseViewHolder>{
    private Context context;
    public JobDetailWelfareAdapter(int layoutResId, @Nullable List<JobDetailModel.SysNmcWelfare> data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    //设置福利说明
    @Override
    public void convert(BaseViewHolder helper, JobDetailModel.SysNmcWelfare item) {
        TextView tip=helper.getView(R.id.welfareName);
        //福利说明
        if (!StringUtils.isEmpty(item.getName())){
            tip.setText(item.getName());
        } else {
            // Rows are recycled, so an empty name still clears the text, and an empty icon URL
            // clears the image left from an earlier item.
            tip.setText("");
        }
        //图标说明
        if (!StringUtils.isEmpty(item.getWelfareurl())){
            ImageLoader.loadWhiteImage(context,item.getWelfareurl(),(ImageView)helper.getView(R.id.welfaresIv));
        } else {
            ((ImageView)helper.getView(R.id.welfaresIv)).setImageDrawable(null);
        }
    }
}
