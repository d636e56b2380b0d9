/*
 * Renders one work-history entry per row through BaseQuickAdapter. It fills company, job name,
 * content and a time span, writing each text only from non-empty values, and hides the separator
 * line above the first row.
 */
package in.mc.recruit.main.business.userresumedetail;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import in.mc.recruit.R;

import java.util.List;

import unnamed.StringUtils;

public class WorkHistoryBAdapter extends BaseQuickAdapter<CompanyCvResumeModel.JobExperienceItem, BaseViewHolder> {

    private Context mContext;

    public WorkHistoryBAdapter(int layoutResId, @Nullable List<CompanyCvResumeModel.JobExperienceItem> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, CompanyCvResumeModel.JobExperienceItem item) {

        View view = helper.getView(R.id.lineView);
        // Layout position 0 is the top row, which has nothing above it to separate, so its line is
        // hidden. Every other position shows it. Both branches are needed so a recycled first row
        // regains its line elsewhere.
        if (helper.getLayoutPosition() == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

        // Each text is written only when its value is non-empty. Otherwise the view is cleared so a
        // recycled row shows nothing from its previous entry.
        if (!StringUtils.isEmpty(item.getCompanyname()))
            helper.setText(R.id.companyName, item.getCompanyname());
        else
            helper.setText(R.id.companyName, "");
        if (!StringUtils.isEmpty(item.getJobnema()))
            helper.setText(R.id.jobName, item.getJobnema());
        else
            helper.setText(R.id.jobName, "");
        // The content text is shown after a fixed label prefix. An empty content clears the view
        // rather than showing the label alone.
        if (!StringUtils.isEmpty(item.getContent()))
            helper.setText(R.id.content, "工作经历:" + item.getContent());
        else
            helper.setText(R.id.content, "");
        // The time text is written only when start, end and duration are all non-empty. For start
        // A, end B and duration C it reads "A-B (C)". If any one of the three is missing, the
        // whole line is cleared rather than shown in part.
        if (!StringUtils.isEmpty(item.getStarttime()) && !StringUtils.isEmpty(item.getEndtime()) && !StringUtils.isEmpty(item.getJobtime())) {
            helper.setText(R.id.time, item.getStarttime() + "-" + item.getEndtime() + " (" + item.getJobtime() + ")");
        } else {
            helper.setText(R.id.time, "");
        }
    }
}
