/*
 * Binds WalletFragment's content layout, recycler view and refresh layout from a source view. No
 * click listeners are set, so unbind only clears the three fields.
 */
package in.mc.recruit.main.customer.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;

public class WalletFragment_ViewBinding implements Unbinder {
    private WalletFragment target;

    @UiThread
    public WalletFragment_ViewBinding(WalletFragment target, View source) {
        this.target = target;

        // The field mContentView is bound to the view with id friendMainLayout, so renaming either
        // one means changing this line.
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.friendMainLayout, "field 'mContentView'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletFragment target = this.target;
        // Calling unbind again throws instead of clearing fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentView = null;
        target.mRecyclerView = null;
        target.refreshView = null;
    }
}
