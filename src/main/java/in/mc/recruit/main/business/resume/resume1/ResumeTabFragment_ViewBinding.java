/*
 * Fills the fragment's four @BindView fields from the inflated layout and clears them again on
 * unbind; ButterKnife.bind creates it and the fragment keeps it as its unbinder.
 */
package in.mc.recruit.main.business.resume.resume1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;

public class ResumeTabFragment_ViewBinding implements Unbinder {
  private ResumeTabFragment target;

  @UiThread
  public ResumeTabFragment_ViewBinding(ResumeTabFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type,
    // and names the field in the message.
    target.mResumeRv = Utils.findRequiredViewAsType(source, R.id.mResumeRv, "field 'mResumeRv'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'mContentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeTabFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResumeRv = null;
    target.emptyLayout = null;
    target.refreshView = null;
    target.mContentLayout = null;
  }
}
