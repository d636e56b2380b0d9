/*
 * Binds the two views of ContactMobileActivity by id and can clear them again. The one-argument
 * constructor searches the window's decor view. findRequiredViewAsType throws if a view is missing
 * or has the wrong type. unbind nulls both fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package in.mc.recruit.main.business.InvitationFace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class ContactMobileActivity_ViewBinding implements Unbinder {
  private ContactMobileActivity target;

  @UiThread
  public ContactMobileActivity_ViewBinding(ContactMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactMobileActivity_ViewBinding(ContactMobileActivity target, View source) {
    this.target = target;

    target.etPostName = Utils.findRequiredViewAsType(source, R.id.etPostName, "field 'etPostName'", EditText.class);
    target.inputNumber = Utils.findRequiredViewAsType(source, R.id.inputNumber, "field 'inputNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactMobileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPostName = null;
    target.inputNumber = null;
  }
}
