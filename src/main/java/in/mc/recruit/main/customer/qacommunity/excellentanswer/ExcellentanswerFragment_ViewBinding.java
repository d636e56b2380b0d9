/*
 * Connects ExcellentanswerFragment's recycler view, refresh layout and content layout fields to
 * views found inside the inflated source view, and sets them to null in unbind. Each lookup fails
 * if a view with that id is missing or has another type. mContentLayout is looked up under
 * R.id.friendMainLayout.
 */
package in.mc.recruit.main.customer.qacommunity.excellentanswer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;

public class ExcellentanswerFragment_ViewBinding implements Unbinder {
  private ExcellentanswerFragment target;

  @UiThread
  public ExcellentanswerFragment_ViewBinding(ExcellentanswerFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.friendMainLayout, "field 'mContentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExcellentanswerFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshView = null;
    target.mContentLayout = null;
  }
}
