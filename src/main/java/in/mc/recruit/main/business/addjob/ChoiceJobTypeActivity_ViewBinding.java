/*
 * Wires ChoiceJobTypeActivity's back, partTime and fullTime views to its fields and forwards
 * clicks on all three to onClick(View), which branches on the view id. Each view is kept privately
 * so unbind can clear its listener after nulling the activity fields. unbind throws if it runs
 * twice.
 */
package in.mc.recruit.main.business.addjob;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class ChoiceJobTypeActivity_ViewBinding implements Unbinder {
  private ChoiceJobTypeActivity target;

  private View backView;
  private View partTimeView;
  private View fullTimeView;

  @UiThread
  public ChoiceJobTypeActivity_ViewBinding(ChoiceJobTypeActivity target) {
    // Searches the window decor view, so the layout must already be set; initView calls
    // setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceJobTypeActivity_ViewBinding(final ChoiceJobTypeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fullTime, "field 'fullTime' and method 'onClick'");
    target.fullTime = Utils.castView(view, R.id.fullTime, "field 'fullTime'", Button.class);
    fullTimeView = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable
    // runs on the main thread, so a double tap on fullTime starts AddJobActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.partTime, "field 'partTime' and method 'onClick'");
    target.partTime = Utils.castView(view, R.id.partTime, "field 'partTime'", Button.class);
    partTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceJobTypeActivity target = this.target;
    // this.target doubles as the bound flag. It is cleared before the fields are touched, so a
    // second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullTime = null;
    target.partTime = null;
    target.back = null;

    fullTimeView.setOnClickListener(null);
    fullTimeView = null;
    partTimeView.setOnClickListener(null);
    partTimeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
