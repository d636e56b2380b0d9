/*
 * Binds RedEnvelopesDetailActivity's six @BindView fields from a source view and sends clicks on
 * the back view to the activity's onClick. unbind clears those fields and the click listener, and
 * may run only once.
 */
package in.mc.recruit.main.customer.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;

public class RedEnvelopesDetailActivity_ViewBinding implements Unbinder {
    private RedEnvelopesDetailActivity target;
    private View backClickView;

    @UiThread
    public RedEnvelopesDetailActivity_ViewBinding(RedEnvelopesDetailActivity target) {
        // Uses the window's decor view as the root for finding views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RedEnvelopesDetailActivity_ViewBinding(RedEnvelopesDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        // Kept so that unbind can remove the listener set below.
        backClickView = view;
        // Debouncing drops rapid repeat taps before onClick is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
        target.redRv = Utils.findRequiredViewAsType(source, R.id.redRv, "field 'redRv'", RecyclerView.class);
        target.nameRv = Utils.findRequiredViewAsType(source, R.id.nameRv, "field 'nameRv'", RecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedEnvelopesDetailActivity target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.topTitle = null;
        target.redRv = null;
        target.nameRv = null;
        target.emptyLayout = null;
        target.refreshView = null;

        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
