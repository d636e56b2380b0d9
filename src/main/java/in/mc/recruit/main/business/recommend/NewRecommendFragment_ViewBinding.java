/*
 * Binds the recommend fragment's banner, tab strip, filter row, pager, arrow icon and filter label
 * by id into its public fields. Unlike the activity binder, it attaches no listeners. It needs the
 * fragment's inflated view as the search root. unbind nulls the six fields and throws if called
 * twice.
 */
package in.mc.recruit.main.business.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dj.basemodule.view.DisableScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.youth.banner.Banner;

import in.mc.recruit.R;

public class NewRecommendFragment_ViewBinding implements Unbinder {
  private NewRecommendFragment target;

  @UiThread
  public NewRecommendFragment_ViewBinding(NewRecommendFragment target, View source) {
    // Each lookup below throws IllegalStateException if its id is missing from source or has a
    // different type, so the layout must contain all six views.
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.selectLayout, "field 'selectLayout'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", DisableScrollViewPager.class);
    target.triangle = Utils.findRequiredViewAsType(source, R.id.triangle, "field 'triangle'", ImageView.class);
    target.resumeType = Utils.findRequiredViewAsType(source, R.id.resumeType, "field 'resumeType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRecommendFragment target = this.target;
    // The target is nulled first, so calling unbind a second time throws instead of clearing
    // twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.banner = null;
    target.tab = null;
    target.selectLayout = null;
    target.viewpager = null;
    target.triangle = null;
    target.resumeType = null;
  }
}
