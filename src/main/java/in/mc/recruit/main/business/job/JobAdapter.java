/*
 * Binds job list rows for a BaseQuickAdapter-backed list and forwards taps on four row areas to
 * one listener. convert writes the name, refresh date and status text, colours the status by its
 * code, shows two counts in full and two more as badges that hide at zero and cap at 99. Each tap
 * handler reports the row's layout position read at tap time, and the listener is looked up at
 * that moment, so it may be set before or after rows are bound.
 */
package in.mc.recruit.main.business.job;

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

public class JobAdapter extends BaseQuickAdapter<JobListModel, BaseViewHolder> {
    /**
     * Used only to resolve the status text colours.
     */
    private Context context;

    public JobAdapter(int layoutResId, @Nullable List<JobListModel> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, JobListModel item) {
        helper.setText(R.id.jobName, item.getName())
                .setText(R.id.refreshdate, item.getRefreshdate())
        ;

        TextView stateStr = helper.getView(R.id.stateStr);
        // An empty status string leaves the view's current text untouched.
        if (!StringUtils.isEmpty(item.getStatusstr())) {
            stateStr.setText(item.getStatusstr());
        }
        // Only status code 2 gets the red colour; every other value gets the normal text colour.
        if (item.getStatus() == 2) {
            stateStr.setTextColor(ContextCompat.getColor(context, R.color.mainRedColor2));
        } else {
            stateStr.setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
        }

        TextView lookNumber = helper.getView(R.id.lookNumber);
        TextView DeliveryNumber = helper.getView(R.id.DeliveryNumber);
        // The first pair of counts is shown as plain numbers with no cap.
        lookNumber.setText(String.valueOf(item.getViewcount1()));
        DeliveryNumber.setText(String.valueOf(item.getDeliverycount1()));

        TextView DeliveryCount = helper.getView(R.id.DeliveryCount);
        TextView lookCount = helper.getView(R.id.lookCount);

        // Badge rule: 0 hides it, 1 to 99 shows the value, 150 shows "99"; negative values are not
        // zero, so they are shown as they are.
        if (item.getViewcount2() == 0) {
            lookCount.setVisibility(View.GONE);
        } else {
            lookCount.setVisibility(View.VISIBLE);
            if (item.getViewcount2() > 99) {
                lookCount.setText("99");
            } else {
                lookCount.setText(String.valueOf(item.getViewcount2()));
            }
        }

        if (item.getDeliverycount2() == 0) {
            DeliveryCount.setVisibility(View.GONE);
        } else {
            DeliveryCount.setVisibility(View.VISIBLE);
            if (item.getDeliverycount2() > 99) {
                DeliveryCount.setText("99");
            } else {
                DeliveryCount.setText(String.valueOf(item.getDeliverycount2()));
            }
        }

        // Listeners are attached again on each bind, replacing the previous ones on the recycled
        // views.
        helper.getView(R.id.jobState).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO analytics agent before passing it on.
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    // The position is read when tapped, not when bound, so it matches the row's
                    // current place in the list.
                    listener.onStateClick(helper.getLayoutPosition());
                }
            }
        });
        helper.getView(R.id.look).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    listener.onLookClick(helper.getLayoutPosition());
                }
            }
        });
        helper.getView(R.id.Delivery).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    listener.onDeliveryClick(helper.getLayoutPosition());
                }
            }
        });
        helper.getView(R.id.shareLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    listener.onShareClick(helper.getLayoutPosition());
                }
            }
        });
    }

    /**
     * Null until setListener is called; taps before that are ignored.
     */
    private OnJobActionListener listener;

    public void setListener(OnJobActionListener listener) {
        this.listener = listener;
    }

    /**
     * Every method receives the row's layout position in the list.
     */
    public interface OnJobActionListener {
        void onStateClick(int position);

        void onLookClick(int position);

        void onDeliveryClick(int position);

        void onShareClick(int position);
    }
}
