/*
 * Looks up the activity's edit field and counter, in its decor view or in a given root, and
 * assigns them to its public fields. unbind nulls both fields and clears target, so a second
 * unbind throws IllegalStateException.
 */
package in.mc.recruit.main.customer.personalresume.personresume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class EditPersonalResumeActivity_ViewBinding implements Unbinder {
  private EditPersonalResumeActivity target;

  @UiThread
  public EditPersonalResumeActivity_ViewBinding(EditPersonalResumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPersonalResumeActivity_ViewBinding(EditPersonalResumeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing from the layout
    // or the view has a different type.
    target.etResume = Utils.findRequiredViewAsType(source, R.id.etResume, "field 'etResume'", EditText.class);
    target.inputNumber = Utils.findRequiredViewAsType(source, R.id.inputNumber, "field 'inputNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPersonalResumeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etResume = null;
    target.inputNumber = null;
  }
}
