/*
 * Generated ButterKnife binding that finds the activity's recycler view and refresh layout by id,
 * assigns them to its fields, and clears them again on unbind.
 */
package in.mc.recruit.main.customer.collectjob;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;

public class MyCollectJobActivity_ViewBinding implements Unbinder {
  private MyCollectJobActivity target;

  @UiThread
  public MyCollectJobActivity_ViewBinding(MyCollectJobActivity target) {
    // Uses the window's decor view as the root for the view search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectJobActivity_ViewBinding(MyCollectJobActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is of another type; the message names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectJobActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshView = null;
  }
}
