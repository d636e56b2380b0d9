/*
 * Binds the two view fields of IndexTabTwoFragment from its layout, with no click handling, and
 * clears them again in unbind.
 */
package in.mc.recruit.main.customer.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class IndexTabTwoFragment_ViewBinding implements Unbinder {
  private IndexTabTwoFragment target;

  @UiThread
  public IndexTabTwoFragment_ViewBinding(IndexTabTwoFragment target, View source) {
    this.target = target;

    target.indexTabLayout = Utils.findRequiredViewAsType(source, R.id.indexTabLayout, "field 'indexTabLayout'", TabLayout.class);
    target.indexViewPager = Utils.findRequiredViewAsType(source, R.id.indexViewPager, "field 'indexViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexTabTwoFragment target = this.target;
    // A null target means unbind already ran, so a second call fails rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexTabLayout = null;
    target.indexViewPager = null;
  }
}
