/*
 * Connects DeliveryRecordActivity's tab and viewpager fields to views found under a root view. The
 * one-argument constructor uses the window's decor view as that root. unbind nulls both fields and
 * works only once; a second call throws IllegalStateException.
 */
package in.mc.recruit.main.customer.deliveryrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class DeliveryRecordActivity_ViewBinding implements Unbinder {
  private DeliveryRecordActivity target;

  @UiThread
  public DeliveryRecordActivity_ViewBinding(DeliveryRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryRecordActivity_ViewBinding(DeliveryRecordActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, which makes a repeated unbind reach the exception above.
    this.target = null;

    target.tab = null;
    target.viewpager = null;
  }
}
