/*
 * Binds WorkHistoryListActivity's mRecyclerView field by searching from the window's decor view,
 * and fails if that id is missing from the layout. unbind clears the field and the stored target,
 * and it throws IllegalStateException if called a second time.
 */
package in.mc.recruit.main.customer.workhistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class WorkHistoryListActivity_ViewBinding implements Unbinder {
  private WorkHistoryListActivity target;

  @UiThread
  public WorkHistoryListActivity_ViewBinding(WorkHistoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkHistoryListActivity_ViewBinding(WorkHistoryListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkHistoryListActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
