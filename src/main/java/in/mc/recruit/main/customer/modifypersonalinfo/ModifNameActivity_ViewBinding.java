/*
 * Binds the name screen's two views into the activity's public fields, looking each one up by id
 * and failing if it is missing or of the wrong type; unbind clears them again.
 */
package in.mc.recruit.main.customer.modifypersonalinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class ModifNameActivity_ViewBinding implements Unbinder {
  private ModifNameActivity target;

  @UiThread
  public ModifNameActivity_ViewBinding(ModifNameActivity target) {
    // The window's decor view is the search root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifNameActivity_ViewBinding(ModifNameActivity target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.inputNumber = Utils.findRequiredViewAsType(source, R.id.inputNumber, "field 'inputNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifNameActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.inputNumber = null;
  }
}
