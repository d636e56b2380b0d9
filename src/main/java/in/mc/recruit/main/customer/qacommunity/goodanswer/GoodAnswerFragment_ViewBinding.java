/*
 * Binds and releases the three views of GoodAnswerFragment that carry @BindView. The constructor
 * looks up each view by id in the inflated layout and stores it in the fragment's field, and
 * unbind sets those fields back to null.
 */
package in.mc.recruit.main.customer.qacommunity.goodanswer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;

public class GoodAnswerFragment_ViewBinding implements Unbinder {
  private GoodAnswerFragment target;

  @UiThread
  public GoodAnswerFragment_ViewBinding(GoodAnswerFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, so the layout must contain all three.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.friendMainLayout, "field 'mContentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodAnswerFragment target = this.target;
    // Since the target is dropped on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshView = null;
    target.mContentLayout = null;
  }
}
