/*
 * Looks up the two views of CompanyFullNameActivity by id inside a root view and stores them in
 * its public fields, and unbind sets them back to null. The one-argument constructor uses the
 * activity window's decor view as that root.
 */
package in.mc.recruit.sign.business.companyinfo.companyaname;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class CompanyFullNameActivity_ViewBinding implements Unbinder{
  private CompanyFullNameActivity target;

  @UiThread
  public CompanyFullNameActivity_ViewBinding(CompanyFullNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyFullNameActivity_ViewBinding(CompanyFullNameActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", EditText.class);
    target.inputNumber = Utils.findRequiredViewAsType(source, R.id.inputNumber, "field 'inputNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyFullNameActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCompanyName = null;
    target.inputNumber = null;
  }
}
