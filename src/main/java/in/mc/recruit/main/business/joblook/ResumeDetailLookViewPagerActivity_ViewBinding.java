/*
 * Fills the activity's viewPager field with the R.id.viewPager view. The view is looked up in the
 * window's decor view unless a source view is passed. unbind clears the field again.
 */
package in.mc.recruit.main.business.joblook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class ResumeDetailLookViewPagerActivity_ViewBinding implements Unbinder {
  private ResumeDetailLookViewPagerActivity activity;

  @UiThread
  public ResumeDetailLookViewPagerActivity_ViewBinding(ResumeDetailLookViewPagerActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ResumeDetailLookViewPagerActivity_ViewBinding(ResumeDetailLookViewPagerActivity activity,
      View source) {
    this.activity = activity;
    activity.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeDetailLookViewPagerActivity activity = this.activity;
    // The activity reference is dropped on the first unbind, so a second call throws.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.viewPager = null;
  }
}
