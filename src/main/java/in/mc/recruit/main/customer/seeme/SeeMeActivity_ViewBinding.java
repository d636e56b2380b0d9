/*
 * Connects SeeMeActivity's two public view fields to views in its layout, looked up by id. One
 * constructor uses the window's decor view as the root. unbind nulls both fields and can run only
 * once.
 */
package in.mc.recruit.main.customer.seeme;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;

public class SeeMeActivity_ViewBinding implements Unbinder {
  private SeeMeActivity activity;

  @UiThread
  public SeeMeActivity_ViewBinding(SeeMeActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SeeMeActivity_ViewBinding(SeeMeActivity activity, View rootView) {
    this.activity = activity;

    // Fails if the view is absent or of the wrong type, so the layout must contain both ids.
    activity.refreshView = Utils.findRequiredViewAsType(rootView, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    activity.mRecyclerView = Utils.findRequiredViewAsType(rootView, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SeeMeActivity target = activity;
    // A second unbind throws, because the first one cleared the activity reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.refreshView = null;
    target.mRecyclerView = null;
  }
}
