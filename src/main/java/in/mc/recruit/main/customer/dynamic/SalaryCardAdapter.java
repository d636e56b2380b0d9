/*
 * Fills each salary card row from a SalaryCardsModel, including the title, day counts, rule text,
 * time text and an action button. The button's label, colour, background and enabled state come
 * from the model's status. Tapping an enabled button calls the listener set through setListener
 * with the row's layout position. convert runs on every bind, so it also resets state on recycled
 * rows.
 */
package in.mc.recruit.main.customer.dynamic;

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

/**
 * 领薪卡
 */
public class SalaryCardAdapter extends BaseQuickAdapter<SalaryCardsModel, BaseViewHolder> {
    /**
     * Used only to resolve colour resources for the status button.
     */
    private Context context;

    /**
     * A static accessor for the private listener, called from the anonymous click handler.
     */
    public static OnStatusClickListener getListener(SalaryCardAdapter salaryCardAdapter) {
        return salaryCardAdapter.listener;
    }

    public SalaryCardAdapter(int layoutResId, @Nullable List<SalaryCardsModel> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, SalaryCardsModel item) {
        // Captured when the row is bound. If rows move without a rebind, the click reports this
        // earlier position.
        int position = helper.getLayoutPosition();
        // Any title that StringUtils.isEmpty treats as empty is shown as an empty string instead
        // of the raw value.
        if (StringUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.title, "");
        } else {
            helper.setText(R.id.title, item.getTitle());
        }
        // totaldays gets the suffix 元 and the other three counts get 天, so 5 is shown as "5天".
        helper.setText(R.id.totaldays, item.getTotaldays() + "元");
        helper.setText(R.id.alreaddays, item.getAlreaddays() + "天");
        helper.setText(R.id.surplusdays, item.getSurplusdays() + "天");
        helper.setText(R.id.missdays, item.getMissdays() + "天");
        if (StringUtils.isEmpty(item.getReceiverule())) {
            helper.setText(R.id.receiverule, "");
        } else {
            helper.setText(R.id.receiverule, item.getReceiverule());
        }
        if (StringUtils.isEmpty(item.getReceivetime())) {
            helper.setText(R.id.receivetime, "");
        } else {
            helper.setText(R.id.receivetime, item.getReceivetime());
        }

        TextView tvStatus = helper.getView(R.id.tvStatus);
        if (StringUtils.isEmpty(item.getBtncontent())) {
            // When no button text is supplied, the label falls back to 领取.
            tvStatus.setText("领取");
        } else {
            tvStatus.setText(item.getBtncontent());
        }
        // Status 0 gives an enabled button with the first colour and background. Statuses 1 and 2
        // are styled the same, in grey, and disabled. Any other value matches no case, so the
        // button keeps whatever colour and enabled state an earlier item left on this recycled
        // view.
        switch (item.getStatus()) {
            case 0:
                tvStatus.setTextColor(ContextCompat.getColor(context,R.color.mainTextColor2));
                tvStatus.setBackgroundResource(R.drawable.stand_15dp_origin_shape);
                tvStatus.setEnabled(true);
                break;
            case 1:
                tvStatus.setTextColor(ContextCompat.getColor(context,R.color.mainTextColor3));
                tvStatus.setBackgroundResource(R.drawable.stand_15dp_gary2);
                tvStatus.setEnabled(false);
                break;
            case 2:
                tvStatus.setTextColor(ContextCompat.getColor(context,R.color.mainTextColor3));
                tvStatus.setBackgroundResource(R.drawable.stand_15dp_gary2);
                tvStatus.setEnabled(false);
                break;
        }
        // A new listener replaces the old one on each bind. VdsAgent.onClick reports the click to
        // the GrowingIO analytics SDK before the adapter's own handling. A disabled button gets no
        // clicks, so only status 0 rows reach the listener.
        tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Before setListener is called the listener is null, and taps do nothing.
                if (getListener(SalaryCardAdapter.this) != null) {
                    getListener(SalaryCardAdapter.this).onStatusClick(position);
                }
            }
        });

    }

    /**
     * Optional. setListener can replace it at any time, and the click handler reads it on each
     * tap.
     */
    private OnStatusClickListener listener;

    public void setListener(OnStatusClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the adapter layout position of the row whose button was tapped.
     */
    public interface OnStatusClickListener {
        void onStatusClick(int position);
    }
}
