/*
 * Binds the short-name screen's EditText and counter TextView into the activity's fields, using
 * the window's decor view as the root when none is given. unbind nulls both fields and can run
 * once; a second call throws.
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

public class EditCompanyAbbreviationActivity_ViewBinding implements Unbinder {
  private EditCompanyAbbreviationActivity target;

  @UiThread
  public EditCompanyAbbreviationActivity_ViewBinding(EditCompanyAbbreviationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCompanyAbbreviationActivity_ViewBinding(EditCompanyAbbreviationActivity target,
      View source) {
    this.target = target;

    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", EditText.class);
    target.inputNumber = Utils.findRequiredViewAsType(source, R.id.inputNumber, "field 'inputNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCompanyAbbreviationActivity target = this.target;
    // target is nulled on the first call, so this check is what rejects a repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCompanyName = null;
    target.inputNumber = null;
  }
}
