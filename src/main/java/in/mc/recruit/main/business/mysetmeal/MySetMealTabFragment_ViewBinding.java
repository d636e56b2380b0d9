/*
 * Looks up the fragment's three @BindView fields by id in the inflated layout and sets them to
 * null on unbind. findRequiredViewAsType fails, naming the field, if a view is missing or has
 * another type.
 */
package in.mc.recruit.main.business.mysetmeal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;

public class MySetMealTabFragment_ViewBinding implements Unbinder {
  private MySetMealTabFragment target;

  @UiThread
  public MySetMealTabFragment_ViewBinding(MySetMealTabFragment target, View source) {
    this.target = target;

    target.setMealDetailRv = Utils.findRequiredViewAsType(source, R.id.setMealDetailRv, "field 'setMealDetailRv'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    target.friendMainLayout = Utils.findRequiredViewAsType(source, R.id.friendMainLayout, "field 'friendMainLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySetMealTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call reaches the
    // IllegalStateException above.
    this.target = null;

    target.setMealDetailRv = null;
    target.refreshView = null;
    target.friendMainLayout = null;
  }
}
