/*
 * Binds ChoiceDistrictActivity's district ListView from the layout by id and nulls it on unbind.
 * The one-argument constructor searches the window decor view, so content must be set first. A
 * missing view, or one that is not a ListView, makes binding throw.
 */
package in.mc.recruit.cityselect.localchoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class ChoiceDistrictActivity_ViewBinding implements Unbinder {
  private ChoiceDistrictActivity target;

  @UiThread
  public ChoiceDistrictActivity_ViewBinding(ChoiceDistrictActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceDistrictActivity_ViewBinding(ChoiceDistrictActivity target, View source) {
    this.target = target;

    target.mDistrictListView = Utils.findRequiredViewAsType(source, R.id.mDistrict, "field 'mDistrictListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceDistrictActivity target = this.target;
    // Only one unbind per binding is allowed; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDistrictListView = null;
  }
}
