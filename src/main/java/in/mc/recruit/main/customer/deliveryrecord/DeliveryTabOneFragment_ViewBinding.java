/*
 * Fills the fragment's three public view fields by looking up their ids in the inflated root, and
 * clears them again on unbind. findRequiredViewAsType fails if an id is missing or has another
 * view type.
 */
package in.mc.recruit.main.customer.deliveryrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;

public class DeliveryTabOneFragment_ViewBinding implements Unbinder {
  private DeliveryTabOneFragment target;

  @UiThread
  public DeliveryTabOneFragment_ViewBinding(DeliveryTabOneFragment target, View source) {
    this.target = target;

    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.friendMainLayout, "field 'mContentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryTabOneFragment target = this.target;
    // A second unbind throws, because the first one nulls target; each fragment view must
    // therefore be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshView = null;
    target.mRecyclerView = null;
    target.mContentLayout = null;
  }
}
