/*
 * ButterKnife binding for MyMeetActivity: the constructor finds the recycler view and the refresh
 * layout in the source view and assigns them to the activity's fields, and unbind clears them
 * again.
 */
package in.mc.recruit.main.customer.mymeet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;

public class MyMeetActivity_ViewBinding implements Unbinder {
  private MyMeetActivity activity;

  @UiThread
  public MyMeetActivity_ViewBinding(MyMeetActivity target) {
    // Without an explicit source view, the window's decor view is searched, so the content view
    // must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMeetActivity_ViewBinding(MyMeetActivity activity, View source) {
    this.activity = activity;

    // A missing view, or one of another type, makes the lookup throw with the field name in the
    // message.
    activity.myMeetRecyclerView = Utils.findRequiredViewAsType(source, R.id.myMeetRecyclerView, "field 'myMeetRecyclerView'", RecyclerView.class);
    activity.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMeetActivity target = this.activity;
    // A second unbind throws, because the first call sets the activity reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.myMeetRecyclerView = null;
    target.refreshView = null;
  }
}
