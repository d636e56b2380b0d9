/*
 * Finds the view with id viewPager under the given root (the window's decor view by default) and
 * assigns it to the activity's viewPager field; unbind clears that field again.
 */
package in.mc.recruit.main.business.userresumedetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class ResumeDetailThreeActivity_ViewBinding implements Unbinder {
  private ResumeDetailThreeActivity activity;

  @UiThread
  public ResumeDetailThreeActivity_ViewBinding(ResumeDetailThreeActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ResumeDetailThreeActivity_ViewBinding(ResumeDetailThreeActivity activity, View source) {
    this.activity = activity;

    activity.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeDetailThreeActivity target = this.activity;
    // A second unbind throws, because the first one nulls the stored activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.viewPager = null;
  }
}
