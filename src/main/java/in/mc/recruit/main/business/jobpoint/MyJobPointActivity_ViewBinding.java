/*
 * Fills MyJobPointActivity's four view fields by id: the balance text, the record list, the empty
 * layout and the refresh layout. The views come from the window's decor view unless a source view
 * is given. unbind nulls all four fields.
 */
package in.mc.recruit.main.business.jobpoint;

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

public class MyJobPointActivity_ViewBinding implements Unbinder {
  private MyJobPointActivity activity;

  @UiThread
  public MyJobPointActivity_ViewBinding(MyJobPointActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MyJobPointActivity_ViewBinding(MyJobPointActivity activity, View source) {
    this.activity = activity;
    // findRequiredViewAsType throws if a view is missing or has another type, naming the field in
    // its message.
    activity.resumePointCount = Utils.findRequiredViewAsType(source, R.id.resumePointCount, "field 'resumePointCount'", TextView.class);
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    activity.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
    activity.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyJobPointActivity activity = this.activity;
    // The activity reference is cleared on the first unbind, so a second call throws instead of
    // nulling the fields twice.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.resumePointCount = null;
    activity.mRecyclerView = null;
    activity.emptyLayout = null;
    activity.refreshView = null;
  }
}
