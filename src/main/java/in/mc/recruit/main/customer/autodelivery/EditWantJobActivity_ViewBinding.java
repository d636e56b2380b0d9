/*
 * Fills EditWantJobActivity.postName from the view tree and clears it on unbind. With no root view
 * given, the lookup starts at the activity window's decor view. unbind nulls target before
 * clearing the field, so a second call throws IllegalStateException.
 */
package in.mc.recruit.main.customer.autodelivery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class EditWantJobActivity_ViewBinding implements Unbinder {
  private EditWantJobActivity target;

  @UiThread
  public EditWantJobActivity_ViewBinding(EditWantJobActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditWantJobActivity_ViewBinding(EditWantJobActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view with this id exists or if it is not an EditText.
    // The quoted text names the field in that error.
    target.postName = Utils.findRequiredViewAsType(source, R.id.postName, "field 'postName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditWantJobActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postName = null;
  }
}
