/*
 * Binds the etResume and inputNumber fields of EditCompanyResumeActivity from a root view, which
 * defaults to the window's decor view, and clears them in unbind(). A second unbind() throws
 * IllegalStateException.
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

public class EditCompanyResumeActivity_ViewBinding implements Unbinder {
  private EditCompanyResumeActivity target;

  @UiThread
  public EditCompanyResumeActivity_ViewBinding(EditCompanyResumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCompanyResumeActivity_ViewBinding(EditCompanyResumeActivity target, View source) {
    this.target = target;

    // Throws immediately if the layout lacks either id or if the view found has the wrong type.
    target.etResume = Utils.findRequiredViewAsType(source, R.id.etResume, "field 'etResume'", EditText.class);
    target.inputNumber = Utils.findRequiredViewAsType(source, R.id.inputNumber, "field 'inputNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCompanyResumeActivity target = this.target;
    // Clearing this.target first means any later unbind() call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etResume = null;
    target.inputNumber = null;
  }
}
