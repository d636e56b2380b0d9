/*
 * Binds the four annotated view fields of ResumeTab2_4Fragment to views found in an inflated
 * layout and clears them again on unbind. ButterKnife.bind in onCreateView creates it and returns
 * it as the fragment's Unbinder.
 */
package in.mc.recruit.main.business.resume.resume2;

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

public class ResumeTab2_4Fragment_ViewBinding implements Unbinder {
  private ResumeTab2_4Fragment target;

  /**
   * Each lookup fails if the id is missing from the source view or the view has the wrong type.
   */
  @UiThread
  public ResumeTab2_4Fragment_ViewBinding(ResumeTab2_4Fragment target, View source) {
    this.target = target;

    target.mResumeRv = Utils.findRequiredViewAsType(source, R.id.mResumeRv, "field 'mResumeRv'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'mContentLayout'", RelativeLayout.class);
  }

  /**
   * Sets every bound field back to null, which is why the fragment checks them before use in late
   * callbacks.
   */
  @Override
  @CallSuper
  public void unbind() {
    ResumeTab2_4Fragment target = this.target;
    // A second call throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResumeRv = null;
    target.emptyLayout = null;
    target.refreshView = null;
    target.mContentLayout = null;
  }
}
