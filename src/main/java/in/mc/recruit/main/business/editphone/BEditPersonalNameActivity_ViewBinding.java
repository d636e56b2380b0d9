/*
 * Binds the nickname screen's edit field and its character counter to the activity's fields, and
 * unbind nulls both. No listeners are attached here.
 */
package in.mc.recruit.main.business.editphone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class BEditPersonalNameActivity_ViewBinding implements Unbinder {
  private BEditPersonalNameActivity target;

  @UiThread
  public BEditPersonalNameActivity_ViewBinding(BEditPersonalNameActivity target) {
    // Searches the window's decor view, so both ids must be in the layout set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BEditPersonalNameActivity_ViewBinding(BEditPersonalNameActivity target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.inputNumber = Utils.findRequiredViewAsType(source, R.id.inputNumber, "field 'inputNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BEditPersonalNameActivity target = this.target;
    // unbind can succeed only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.inputNumber = null;
  }
}
