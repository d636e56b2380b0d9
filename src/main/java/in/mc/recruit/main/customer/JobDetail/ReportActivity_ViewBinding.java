/*
 * Binds ReportActivity's five public view fields: the constructor finds each view by id in the
 * source view (the window's decor view by default) and assigns it, failing if a view is missing or
 * has the wrong type. unbind clears those fields.
 */
package in.mc.recruit.main.customer.JobDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    target.reportRv = Utils.findRequiredViewAsType(source, R.id.reportRv, "field 'reportRv'", RecyclerView.class);
    target.reportState = Utils.findRequiredViewAsType(source, R.id.reportState, "field 'reportState'", TextView.class);
    target.etResume = Utils.findRequiredViewAsType(source, R.id.etResume, "field 'etResume'", EditText.class);
    target.inputNumber = Utils.findRequiredViewAsType(source, R.id.inputNumber, "field 'inputNumber'", TextView.class);
    target.reportImageRv = Utils.findRequiredViewAsType(source, R.id.reportImageRv, "field 'reportImageRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportRv = null;
    target.reportState = null;
    target.etResume = null;
    target.inputNumber = null;
    target.reportImageRv = null;
  }
}
