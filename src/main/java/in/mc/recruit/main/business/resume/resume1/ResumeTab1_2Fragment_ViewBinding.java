/*
 * Connects the fragment's four @BindView fields to views in its inflated layout and releases them
 * on unbind. The constructor fills the fields from a source view, and unbind sets them back to
 * null; it can run only once per binding.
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

public class ResumeTab1_2Fragment_ViewBinding implements Unbinder {
  private ResumeTab1_2Fragment target;

  @UiThread
  public ResumeTab1_2Fragment_ViewBinding(ResumeTab1_2Fragment target, View source) {
    this.target = target;

    target.mResumeRv = Utils.findRequiredViewAsType(source, R.id.mResumeRv, "field 'mResumeRv'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'mContentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeTab1_2Fragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's bound fields are null, which is why showLoadingView and
    // removeLoadingView check mContentLayout for null.
    target.mResumeRv = null;
    target.emptyLayout = null;
    target.refreshView = null;
    target.mContentLayout = null;
  }
}
