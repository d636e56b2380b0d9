/*
 * Finds the activity's list view and refresh view under a root view and assigns them to its bound
 * fields; unbind sets those fields back to null.
 */
package in.mc.recruit.main.business.setmeal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;

public class MySetMealPurchaseRecordActivity_ViewBinding implements Unbinder {
  private MySetMealPurchaseRecordActivity target;

  @UiThread
  public MySetMealPurchaseRecordActivity_ViewBinding(MySetMealPurchaseRecordActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySetMealPurchaseRecordActivity_ViewBinding(MySetMealPurchaseRecordActivity target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has a different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySetMealPurchaseRecordActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshView = null;
  }
}
