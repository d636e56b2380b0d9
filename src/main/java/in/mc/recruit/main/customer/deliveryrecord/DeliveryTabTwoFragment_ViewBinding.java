/*
 * Assigns the fragment's three public view fields from ids in the inflated root and nulls them on
 * unbind. A missing id or a wrong view type makes findRequiredViewAsType fail.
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

public class DeliveryTabTwoFragment_ViewBinding implements Unbinder {
  private DeliveryTabTwoFragment target;

  @UiThread
  public DeliveryTabTwoFragment_ViewBinding(DeliveryTabTwoFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.friendMainLayout, "field 'mContentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryTabTwoFragment target = this.target;
    // A second unbind throws, because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshView = null;
    target.mContentLayout = null;
  }
}
