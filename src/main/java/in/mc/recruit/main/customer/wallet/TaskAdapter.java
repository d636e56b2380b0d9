/*
 * Binds GoldActivityModel items to task rows, showing name, content, status label and a coin
 * amount, and sends status button taps to an OnTaskClickListener. Status 0 shows an enabled button
 * and any other status greys it out and disables it.
 */
package in.mc.recruit.main.customer.wallet;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import in.mc.recruit.R;

import java.util.List;

import unnamed.StringUtils;

public class TaskAdapter extends BaseQuickAdapter<GoldActivityModel, BaseViewHolder> {
    private Context context;
    /**
     * May stay null, in which case taps are ignored.
     */
    private OnTaskClickListener listener;

    public TaskAdapter(int layoutResId, @Nullable List<GoldActivityModel> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, GoldActivityModel taskModelBean) {
        // Captured when the row is bound, so a tap reports the position the row had at that time.
        final int position = helper.getLayoutPosition();
        // An empty name or content clears the text the view shows.
        if (!StringUtils.isEmpty(taskModelBean.getName()))
            helper.setText(R.id.activityName, taskModelBean.getName());
        else
            helper.setText(R.id.activityName, "");
        if (!StringUtils.isEmpty(taskModelBean.getContent()))
            helper.setText(R.id.activityResume, taskModelBean.getContent());
        else
            helper.setText(R.id.activityResume, "");
        TextView tvStatus = helper.getView(R.id.tvStatus);
        if (!StringUtils.isEmpty(taskModelBean.getIconname()))
            tvStatus.setText(taskModelBean.getIconname());
        else
            tvStatus.setText("");
        // Coin count followed by the "金币" suffix, for example 20 becomes "20金币".
        helper.setText(R.id.activityCoin, String.valueOf(taskModelBean.getCoin() + "金币"));
        tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Passes the click to VdsAgent before the listener runs.
                VdsAgent.onClick(this, v);
                if (TaskAdapter.this.listener != null)
                    listener.onTaskClick(position);
            }
        });
        if (taskModelBean.getStatus() == 0) {
            tvStatus.setTextColor(ContextCompat.getColor(this.context, R.color.mainTextColor2));
            tvStatus.setBackgroundResource(R.drawable.stand_15dp_origin_shape);
            tvStatus.setEnabled(true);
        } else {
            tvStatus.setBackgroundResource(R.drawable.stand_15dp_gary2);
            tvStatus.setTextColor(ContextCompat.getColor(this.context, R.color.coloda5a5));
            tvStatus.setEnabled(false);
        }
    }

    public void setListener(OnTaskClickListener listener) {
        this.listener = listener;
    }

    public interface OnTaskClickListener {
        void onTaskClick(int position);
    }
}
