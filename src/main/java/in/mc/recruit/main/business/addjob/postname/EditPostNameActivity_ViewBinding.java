/*
 * Connects EditPostNameActivity's input field and counter to their layout views, failing if either
 * is missing, and clears both on unbind. One target is held at a time, and unbind may run only
 * once.
 */
package in.mc.recruit.main.business.addjob.postname;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class EditPostNameActivity_ViewBinding implements Unbinder {
  private EditPostNameActivity target;

  @UiThread
  public EditPostNameActivity_ViewBinding(EditPostNameActivity target) {
    // The decor view is the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPostNameActivity_ViewBinding(EditPostNameActivity target, View source) {
    this.target = target;

    target.etPostName = Utils.findRequiredViewAsType(source, R.id.etPostName, "field 'etPostName'", EditText.class);
    target.inputNumber = Utils.findRequiredViewAsType(source, R.id.inputNumber, "field 'inputNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPostNameActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPostName = null;
    target.inputNumber = null;
  }
}
