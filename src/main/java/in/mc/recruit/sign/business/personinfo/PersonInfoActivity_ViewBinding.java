/*
 * Connects the person info activity's views and click handlers to its layout, and later releases
 * them. The constructor looks up each view by ID and assigns it to the activity's fields. It also
 * routes the next-step button and the identity row to their handlers through debouncing listeners.
 * unbind undoes all of this and can run only once.
 */
package in.mc.recruit.sign.business.personinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  private PersonInfoActivity target;

  private View nextStepView;

  private View identityLayoutView;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the ID is missing or the view has another type; the quoted text names the field
    // in the error message.
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", EditText.class);
    target.btnChoiceMan = Utils.findRequiredViewAsType(source, R.id.btnChoiceMan, "field 'btnChoiceMan'", RadioButton.class);
    target.btnChoiceWoman = Utils.findRequiredViewAsType(source, R.id.btnChoiceWoman, "field 'btnChoiceWoman'", RadioButton.class);
    target.mIdentity = Utils.findRequiredViewAsType(source, R.id.mIdentity, "field 'mIdentity'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnToNextStep, "method 'onBtnToNextStepClick'");
    nextStepView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click's reset has
    // run, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnToNextStepClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mIdentityLayout, "method 'onIdentityLayoutClick'");
    identityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIdentityLayoutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoActivity target = this.target;
    // Throws on a second call; the binding's target is cleared before the activity's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.btnChoiceMan = null;
    target.btnChoiceWoman = null;
    target.mIdentity = null;
    target.back = null;

    // Removing the listeners means these views no longer hold the anonymous classes that reference
    // the activity.
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    identityLayoutView.setOnClickListener(null);
    identityLayoutView = null;
  }
}
