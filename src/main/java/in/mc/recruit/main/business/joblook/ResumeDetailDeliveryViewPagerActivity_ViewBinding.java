/*
 * Binds ResumeDetailDeliveryViewPagerActivity's viewPager field to the R.id.viewPager view and
 * clears it again in unbind. When no source view is given, the window's decor view is searched.
 */
package in.mc.recruit.main.business.joblook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class ResumeDetailDeliveryViewPagerActivity_ViewBinding implements Unbinder {
  private ResumeDetailDeliveryViewPagerActivity activity;

  @UiThread
  public ResumeDetailDeliveryViewPagerActivity_ViewBinding(ResumeDetailDeliveryViewPagerActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ResumeDetailDeliveryViewPagerActivity_ViewBinding(ResumeDetailDeliveryViewPagerActivity activity, View source) {
    this.activity = activity;
    // Throws an exception naming the field if the view is missing or is not a ViewPager.
    activity.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeDetailDeliveryViewPagerActivity activity = this.activity;
    // A second unbind throws, since the first call sets the activity reference to null.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.viewPager = null;
  }
}
