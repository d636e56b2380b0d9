/*
 * Finds the tab strip and view pager in a QACommunityActivity's window and assigns them to the
 * activity's fields, clearing both on unbind. unbind may run only once, because it nulls the
 * target before clearing the fields.
 */
package in.mc.recruit.main.customer.qacommunity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import in.mc.recruit.R;

public class QACommunityActivity_ViewBinding implements Unbinder {
  private QACommunityActivity target;

  @UiThread
  public QACommunityActivity_ViewBinding(QACommunityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QACommunityActivity_ViewBinding(QACommunityActivity target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QACommunityActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewpager = null;
  }
}
