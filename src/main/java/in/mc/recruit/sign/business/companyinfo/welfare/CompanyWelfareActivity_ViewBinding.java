/*
 * Finds WelfareTagRv by id in a root view for CompanyWelfareActivity, and unbind sets it back to
 * null. When only the activity is given, the window's decor view is used as the root.
 */
package in.mc.recruit.sign.business.companyinfo.welfare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class CompanyWelfareActivity_ViewBinding implements Unbinder{
  private CompanyWelfareActivity target;

  @UiThread
  public CompanyWelfareActivity_ViewBinding(CompanyWelfareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyWelfareActivity_ViewBinding(CompanyWelfareActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is not a RecyclerView, and the error
    // names the field.
    target.WelfareTagRv = Utils.findRequiredViewAsType(source, R.id.WelfareTagRv, "field 'WelfareTagRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyWelfareActivity target = this.target;
    // target is nulled on the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.WelfareTagRv = null;
  }
}
