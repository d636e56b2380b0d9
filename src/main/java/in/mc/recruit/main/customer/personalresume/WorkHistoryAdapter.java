/*
 * Binds each work-history entry to one list row, filling company, job, description and time span,
 * and hides the separator line on the first row. Every field is set on both branches, with empty
 * text for null or empty values, so a recycled row never keeps the previous entry's text.
 */
package in.mc.recruit.main.customer.personalresume;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import in.mc.recruit.R;

import java.util.List;

import unnamed.StringUtils;

public class WorkHistoryAdapter extends BaseQuickAdapter<ResumeUserDetailModel.JobExperienceItem, BaseViewHolder>
{
	private Context context;

	public WorkHistoryAdapter(int layoutResId, @Nullable List<ResumeUserDetailModel.JobExperienceItem> data, Context context)
	{
		super(layoutResId, data);

		this.context = context;
	}

	@Override
	public void convert(BaseViewHolder helper, ResumeUserDetailModel.JobExperienceItem item)
	{
        final View lineView = helper.getView(R.id.lineView);

		// The else branch is needed because rows are recycled: a row that was once position 0
		// would otherwise keep its line hidden.
		if(helper.getLayoutPosition() == 0)
		{
            lineView.setVisibility(View.GONE);
		}
		else
		{
            lineView.setVisibility(View.VISIBLE);
		}

		if(!StringUtils.isEmpty(item.getCompanyname()))
		{
			helper.setText(R.id.companyName,item.getCompanyname());
		}
		else
		{
			helper.setText(R.id.companyName,"");
		}

		if(!StringUtils.isEmpty(item.getJobnema()))
		{
			helper.setText(R.id.jobName,item.getJobnema());
		}
		else
		{
			helper.setText(R.id.jobName,"");
		}

		if(!StringUtils.isEmpty(item.getContent()))
		{
			helper.setText(R.id.content,"工作经历:" + item.getContent());
		}
		else
		{
			helper.setText(R.id.content,"");
		}

		// The time span is shown only when both dates are non-empty. With start "2018.01", end
		// "2019.06" and jobtime "1年", the row reads "2018.01-2019.06 (1年)". A null jobtime gives
		// "2018.01-2019.06 ()".
		if(!StringUtils.isEmpty(item.getStarttime()) && !StringUtils.isEmpty(item.getEndtime()))
		{
			helper.setText(R.id.time,item.getStarttime() + "-" + item.getEndtime() + " (" + (item.getJobtime() == null ? "" : item.getJobtime()) + ")");
		}
		else
		{
			helper.setText(R.id.time,"");
		}
		
	}
}
