/*
 * Binds the etCompanyName and inputNumber fields of EditCompanyNameActivity from a root view,
 * which by default is the window's decor view. unbind() clears them and throws if it is called a
 * second time.
 */
package in.mc.recruit.main.business.companyinfo.editcompanyinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class EditCompanyNameActivity_ViewBinding implements Unbinder {
  private EditCompanyNameActivity target;

  @UiThread
  public EditCompanyNameActivity_ViewBinding(EditCompanyNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCompanyNameActivity_ViewBinding(EditCompanyNameActivity target, View source) {
    this.target = target;

    // Throws at construction if either id is missing from the layout or refers to a view of a
    // different type.
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", EditText.class);
    target.inputNumber = Utils.findRequiredViewAsType(source, R.id.inputNumber, "field 'inputNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCompanyNameActivity target = this.target;
    // The check and the reset of this.target make unbind() usable exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCompanyName = null;
    target.inputNumber = null;
  }
}
