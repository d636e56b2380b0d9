/*
 * Binds the views of EditCompanyAddressActivity from a root view into its public fields and routes
 * taps on the workCity row to target.onClick(). unbind() undoes both steps. The one-argument
 * constructor uses the window's decor view as that root. unbind() may run only once, and
 * afterwards the target's bound fields are null.
 */
package in.mc.recruit.main.business.companyinfo.editcompanyinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class EditCompanyAddressActivity_ViewBinding implements Unbinder {
  private EditCompanyAddressActivity target;

  /**
   * Held separately because unbind() nulls target.workCity before it removes the click listener
   * from this view.
   */
  private View workCityView;

  @UiThread
  public EditCompanyAddressActivity_ViewBinding(EditCompanyAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCompanyAddressActivity_ViewBinding(final EditCompanyAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is missing from the layout or the view has a
    // different type, so a layout change fails at bind time rather than later.
    target.cityArea = Utils.findRequiredViewAsType(source, R.id.cityArea, "field 'cityArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.workCity, "field 'workCity' and method 'onClick'");
    target.workCity = Utils.castView(view, R.id.workCity, "field 'workCity'", RelativeLayout.class);
    workCityView = view;
    // The debouncing listener filters out rapid repeat taps, so a quick double tap reaches
    // target.onClick() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.detailAddress = Utils.findRequiredViewAsType(source, R.id.detailAddress, "field 'detailAddress'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCompanyAddressActivity target = this.target;
    // A second unbind() fails here. this.target is cleared before the fields, so the binding
    // counts as used even if a later line throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityArea = null;
    target.workCity = null;
    target.detailAddress = null;
    target.mRecyclerView = null;

    workCityView.setOnClickListener(null);
    workCityView = null;
  }
}
