/*
 * Fills MyResumePointActivity's four view fields from views found by id in the source view,
 * checking each view's type. The one-argument constructor uses the window's decor view as the
 * source. No click listeners are set. unbind nulls the fields and works only once.
 */
package in.mc.recruit.main.business.mysetmeal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;

public class MyResumePointActivity_ViewBinding implements Unbinder {
  private MyResumePointActivity target;

  @UiThread
  public MyResumePointActivity_ViewBinding(MyResumePointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyResumePointActivity_ViewBinding(MyResumePointActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and its
    // message names the field involved.
    target.resumePointCount = Utils.findRequiredViewAsType(source, R.id.resumePointCount, "field 'resumePointCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyResumePointActivity target = this.target;
    // A repeated unbind throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resumePointCount = null;
    target.mRecyclerView = null;
    target.refreshView = null;
    target.emptyLayout = null;
  }
}
