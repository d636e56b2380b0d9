/*
 * Binds the views of a JobIntentionActivity layout to the activity's fields and sends clicks on
 * them to its handler methods, following ButterKnife's Unbinder contract. The constructor looks up
 * each required view by resource id and casts it when it fills a typed field. It then attaches a
 * DebouncingOnClickListener that calls onClick, onHopeJobClick, onHopeSalaryClick,
 * onHopeAddressClick or commitInfo on the activity. The six click targets are kept in fields so
 * that unbind can detach their listeners. unbind may run only once, and it leaves the activity's
 * bound view fields null.
 */
package in.mc.recruit.sign.customer.jobintension;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class JobIntentionActivity_ViewBinding implements Unbinder {
  private JobIntentionActivity target;

  /**
   * Holding each click target here lets unbind remove its listener, even for views that have no
   * matching field on the activity.
   */
  private View educationLayoutView;

  private View startWorkTimeLayoutView;

  private View hopeJobLayoutView;

  private View hopeSalaryLayoutView;

  private View hopeAddressLayoutView;

  private View commitView;

  @UiThread
  public JobIntentionActivity_ViewBinding(JobIntentionActivity target) {
    // The root is the window's decor view, so the activity's content view must already be set, or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobIntentionActivity_ViewBinding(final JobIntentionActivity target, View source) {
    this.target = target;

    // A required lookup fails at once if the id is missing from the layout or the view has the
    // wrong class; the quoted text names the field in that error.
    target.mEducation = Utils.findRequiredViewAsType(source, R.id.mEducation, "field 'mEducation'", TextView.class);
    View view;
    // One lookup serves both the mEducationLayout field and its click listener, so the same view
    // instance is cast, stored and wired.
    view = Utils.findRequiredView(source, R.id.mEducationLayout, "field 'mEducationLayout' and method 'onClick'");
    target.mEducationLayout = Utils.castView(view, R.id.mEducationLayout, "field 'mEducationLayout'", RelativeLayout.class);
    educationLayoutView = view;
    // The debouncing listener drops a repeat click that arrives before the earlier one has been
    // handled, so a double tap cannot open a picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both layout rows share onClick, so the activity must tell them apart by the id of
        // clickedView.
        target.onClick(clickedView);
      }
    });
    target.mStartWorkTime = Utils.findRequiredViewAsType(source, R.id.mStartWorkTime, "field 'mStartWorkTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mStartWorkTimeLayout, "field 'mStartWorkTimeLayout' and method 'onClick'");
    target.mStartWorkTimeLayout = Utils.castView(view, R.id.mStartWorkTimeLayout, "field 'mStartWorkTimeLayout'", RelativeLayout.class);
    startWorkTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The field name and the resource id differ here (hopeAddress is bound to mHopeAddress), so
    // renaming either one means editing this line.
    target.hopeAddress = Utils.findRequiredViewAsType(source, R.id.mHopeAddress, "field 'hopeAddress'", TextView.class);
    target.hopeJob = Utils.findRequiredViewAsType(source, R.id.mHopeJob, "field 'hopeJob'", TextView.class);
    target.hopeSalery = Utils.findRequiredViewAsType(source, R.id.mHopeSalary, "field 'hopeSalery'", TextView.class);
    // These layouts have no field on the activity, only a listener, so they are reached only
    // through hopeJobLayoutView and its siblings.
    view = Utils.findRequiredView(source, R.id.mHopeJobLayout, "method 'onHopeJobClick'");
    hopeJobLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onHopeJobClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mHopeSalaryLayout, "method 'onHopeSalaryClick'");
    hopeSalaryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onHopeSalaryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mHopeAddressLayout, "method 'onHopeAddressClick'");
    hopeAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onHopeAddressClick();
      }
    });
    // The btnToComplete button calls commitInfo, which takes no view argument.
    view = Utils.findRequiredView(source, R.id.btnToComplete, "method 'commitInfo'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.commitInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JobIntentionActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the bindings count as released even if a
    // later line throws.
    this.target = null;

    target.mEducation = null;
    target.mEducationLayout = null;
    target.mStartWorkTime = null;
    target.mStartWorkTimeLayout = null;
    target.hopeAddress = null;
    target.hopeJob = null;
    target.hopeSalery = null;

    // Each anonymous listener captures target, so it is removed here to stop the views from
    // keeping the activity reachable.
    educationLayoutView.setOnClickListener(null);
    educationLayoutView = null;
    startWorkTimeLayoutView.setOnClickListener(null);
    startWorkTimeLayoutView = null;
    hopeJobLayoutView.setOnClickListener(null);
    hopeJobLayoutView = null;
    hopeSalaryLayoutView.setOnClickListener(null);
    hopeSalaryLayoutView = null;
    hopeAddressLayoutView.setOnClickListener(null);
    hopeAddressLayoutView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
