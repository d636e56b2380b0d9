/*
 * Connects CareerObjectiveActivity's four value labels and four row layouts, and routes a click on
 * any row to target.onClick through ButterKnife's DebouncingOnClickListener. Each clickable row is
 * kept in its own field so unbind can remove its listener. unbind nulls target first, so calling
 * it twice throws IllegalStateException.
 */
package in.mc.recruit.main.customer.careerobjective;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class CareerObjectiveActivity_ViewBinding implements Unbinder {
  private CareerObjectiveActivity target;

  private View hopeWorkLayoutView;
  private View salaryLayoutView;
  private View cityLayoutView;
  private View workStateLayoutView;

  @UiThread
  public CareerObjectiveActivity_ViewBinding(CareerObjectiveActivity target) {
    // With no root view given, lookups start at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CareerObjectiveActivity_ViewBinding(final CareerObjectiveActivity target, View source) {
    this.target = target;

    target.mHopeWork = Utils.findRequiredViewAsType(source, R.id.mHopeWork, "field 'mHopeWork'", TextView.class);
    View view;
    // The error text names both the field and the onClick method because this view serves both.
    // castView then checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.hopeWorkLayout, "field 'hopeWorkLayout' and method 'onClick'");
    target.hopeWorkLayout = Utils.castView(view, R.id.hopeWorkLayout, "field 'hopeWorkLayout'", RelativeLayout.class);
    hopeWorkLayoutView = view;
    // The debouncing listener drops a repeat click that comes before ButterKnife re-enables
    // clicks, then forwards the view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHopeSalary = Utils.findRequiredViewAsType(source, R.id.mHopeSalary, "field 'mHopeSalary'", TextView.class);
    // Same pattern as the post-type row: store the layout, keep the view for unbinding and forward
    // clicks.
    view = Utils.findRequiredView(source, R.id.mHopeSalaryLayout, "field 'mHopeSalaryLayout' and method 'onClick'");
    target.mHopeSalaryLayout = Utils.castView(view, R.id.mHopeSalaryLayout, "field 'mHopeSalaryLayout'", RelativeLayout.class);
    salaryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHopeCity = Utils.findRequiredViewAsType(source, R.id.mHopeCity, "field 'mHopeCity'", TextView.class);
    // City row, wired the same way; its click opens the city selection screen.
    view = Utils.findRequiredView(source, R.id.mHopeCityLayout, "field 'mHopeCityLayout' and method 'onClick'");
    target.mHopeCityLayout = Utils.castView(view, R.id.mHopeCityLayout, "field 'mHopeCityLayout'", RelativeLayout.class);
    cityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.workState = Utils.findRequiredViewAsType(source, R.id.workState, "field 'workState'", TextView.class);
    // Job-status row, wired the same way; its click shows or loads the status picker.
    view = Utils.findRequiredView(source, R.id.workStateLayout, "field 'workStateLayout' and method 'onClick'");
    target.workStateLayout = Utils.castView(view, R.id.workStateLayout, "field 'workStateLayout'", RelativeLayout.class);
    workStateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CareerObjectiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The injected fields are nulled so the activity no longer points at the views.
    target.mHopeWork = null;
    target.hopeWorkLayout = null;
    target.mHopeSalary = null;
    target.mHopeSalaryLayout = null;
    target.mHopeCity = null;
    target.mHopeCityLayout = null;
    target.workState = null;
    target.workStateLayout = null;

    // Removing each listener drops the row's reference to the activity. The stored views are then
    // released.
    hopeWorkLayoutView.setOnClickListener(null);
    hopeWorkLayoutView = null;
    salaryLayoutView.setOnClickListener(null);
    salaryLayoutView = null;
    cityLayoutView.setOnClickListener(null);
    cityLayoutView = null;
    workStateLayoutView.setOnClickListener(null);
    workStateLayoutView = null;
  }
}
