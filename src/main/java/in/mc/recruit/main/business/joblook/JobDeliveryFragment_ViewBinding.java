/*
 * Generated ButterKnife binding that fills the fragment's three view fields from the inflated
 * layout and clears them on unbind.
 */
package in.mc.recruit.main.business.joblook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;

public class JobDeliveryFragment_ViewBinding implements Unbinder {
  private JobDeliveryFragment target;

  @UiThread
  public JobDeliveryFragment_ViewBinding(JobDeliveryFragment target, View source) {
    this.target = target;

    // Throws if a view with this id is missing or is not of the expected type.
    target.jobLooKRv = Utils.findRequiredViewAsType(source, R.id.jobLooKRv, "field 'jobLooKRv'", RecyclerView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.friendMainLayout, "field 'mContentLayout'", RelativeLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobDeliveryFragment target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jobLooKRv = null;
    target.mContentLayout = null;
    target.refreshView = null;
  }
}
