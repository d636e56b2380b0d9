package in.mc.recruit.main.customer.JobDetail;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import in.mc.recruit.R;

import java.util.List;

import unnamed.StringUtils;

/**
 * 报名成功弹窗里的相似职位：勾选后一键投递，点击行打开职位详情
 * checked 0 选中 1 未选中 3/4 一键投递后置灰；status 2 已报名
 */
public class DeliverySuccessAdapter extends BaseQuickAdapter<DeliverySuccessModel.NmcJobsItem, BaseViewHolder> {
    private Context context;
    private OnItemActionListener onItemActionListener;

    public interface OnItemActionListener {
        void onCheckClick(int position);

        void onItemClick(int position);
    }

    public DeliverySuccessAdapter(int layoutResId, @Nullable List<DeliverySuccessModel.NmcJobsItem> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    public void setOnItemActionListener(OnItemActionListener onItemActionListener) {
        this.onItemActionListener = onItemActionListener;
    }

    @Override
    public void convert(final BaseViewHolder helper, DeliverySuccessModel.NmcJobsItem item) {
        helper.setText(R.id.jobName, StringUtils.isEmpty(item.getTitile()) ? "" : item.getTitile());
        helper.setText(R.id.salary, StringUtils.isEmpty(item.getSalaryinfo()) ? "工资面议" : item.getSalaryinfo());
        helper.setText(R.id.companyName, StringUtils.isEmpty(item.getCompanyname()) ? "" : item.getCompanyname());
        helper.setText(R.id.area, StringUtils.isEmpty(item.getAreastr()) ? "" : item.getAreastr());

        ImageView checkIv = helper.getView(R.id.ivCheck);
        TextView statusTv = helper.getView(R.id.tvStatus);
        TextView jobName = helper.getView(R.id.jobName);
        if (item.getStatus() == 2) {
            //已报名
            checkIv.setVisibility(View.INVISIBLE);
            statusTv.setVisibility(View.VISIBLE);
            jobName.setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
        } else if (item.getChecked() == 3 || item.getChecked() == 4) {
            //一键投递后未投递的置灰
            checkIv.setVisibility(View.VISIBLE);
            checkIv.setImageResource(R.mipmap.icon_setmeal_not_check);
            statusTv.setVisibility(View.GONE);
            jobName.setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
        } else {
            checkIv.setVisibility(View.VISIBLE);
            checkIv.setImageResource(item.getChecked() == 0 ? R.mipmap.icon_setmeal_check : R.mipmap.icon_setmeal_not_check);
            statusTv.setVisibility(View.GONE);
            jobName.setTextColor(ContextCompat.getColor(context, R.color.mainTextColor2));
        }

        helper.getView(R.id.checkLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemActionListener != null && item.getStatus() != 2) {
                    onItemActionListener.onCheckClick(helper.getLayoutPosition());
                }
            }
        });
        helper.getView(R.id.contentLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemActionListener != null) {
                    onItemActionListener.onItemClick(helper.getLayoutPosition());
                }
            }
        });
    }
}
