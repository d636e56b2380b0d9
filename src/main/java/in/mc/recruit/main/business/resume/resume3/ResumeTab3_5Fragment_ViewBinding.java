/*
 * Assigns the fragment's four bound views from the inflated layout by id, and unbind sets them
 * back to null. ButterKnife.bind in onCreateView creates it and onDestroyView calls unbind.
 */
package in.mc.recruit.main.business.resume.resume3;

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

public class ResumeTab3_5Fragment_ViewBinding implements Unbinder {
  private ResumeTab3_5Fragment target;

  @UiThread
  public ResumeTab3_5Fragment_ViewBinding(ResumeTab3_5Fragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.mResumeRv = Utils.findRequiredViewAsType(source, R.id.mResumeRv, "field 'mResumeRv'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'mContentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeTab3_5Fragment target = this.target;
    // Because target is cleared right after this check, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResumeRv = null;
    target.emptyLayout = null;
    target.refreshView = null;
    target.mContentLayout = null;
  }
}
