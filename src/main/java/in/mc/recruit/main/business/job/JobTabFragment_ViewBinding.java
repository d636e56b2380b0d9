/*
 * Binds a JobTabFragment to its inflated layout: the constructor fills six view fields by id and
 * sends debounced clicks on releaseJob and addJob to the fragment's onClick. unbind clears those
 * fields and listeners, and it throws if called again.
 */
package in.mc.recruit.main.business.job;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import in.mc.recruit.R;

public class JobTabFragment_ViewBinding implements Unbinder {
  private JobTabFragment target;

  /**
   * Kept only so that unbind can detach the click listeners.
   */
  private View releaseJobSource;

  private View addJobSource;

  @UiThread
  public JobTabFragment_ViewBinding(final JobTabFragment target, View source) {
    this.target = target;

    // Each required lookup throws if source lacks the id, so the fragment's layout must contain
    // all six ids.
    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.releaseJob, "field 'releaseJob' and method 'onClick'");
    target.releaseJob = Utils.castView(view, R.id.releaseJob, "field 'releaseJob'", TextView.class);
    releaseJobSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.addJob, "field 'addJob' and method 'onClick'");
    target.addJob = Utils.castView(view, R.id.addJob, "field 'addJob'", Button.class);
    addJobSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target before the fields are cleared is what makes a repeated unbind throw.
    JobTabFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tab = null;
    target.viewpager = null;
    target.releaseJob = null;
    target.contentLayout = null;
    target.addJob = null;
    target.emptyLayout = null;

    // Detaching the listeners releases the fragment captured by the click handlers.
    releaseJobSource.setOnClickListener(null);
    releaseJobSource = null;
    addJobSource.setOnClickListener(null);
    addJobSource = null;
  }
}
