/*
 * Fills DynamicBActivity's RecyclerView and refresh-layout fields by id, and fails with the quoted
 * field name if either view is missing. unbind nulls both fields and throws if it is called a
 * second time.
 */
package in.mc.recruit.main.business.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;

public class DynamicBActivity_ViewBinding implements Unbinder {
  private DynamicBActivity target;

  @UiThread
  public DynamicBActivity_ViewBinding(DynamicBActivity target) {
    // Binds against the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicBActivity_ViewBinding(DynamicBActivity target, View source) {
    this.target = target;

    target.dynamicRecyclerView = Utils.findRequiredViewAsType(source, R.id.dynamicRecyclerView, "field 'dynamicRecyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicBActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dynamicRecyclerView = null;
    target.refreshView = null;
  }
}
