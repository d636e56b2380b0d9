/*
 * Connects WelfareTagActivity's RecyclerView field to its view in the layout and clears it again
 * on unbind. Binding has to happen before the field is used, and unbind may run only once.
 */
package in.mc.recruit.main.business.addjob;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class WelfareTagActivity_ViewBinding implements Unbinder {
  private WelfareTagActivity target;

  @UiThread
  public WelfareTagActivity_ViewBinding(WelfareTagActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelfareTagActivity_ViewBinding(WelfareTagActivity target, View source) {
    this.target = target;

    target.welfareTagRv = Utils.findRequiredViewAsType(source, R.id.WelfareTagRv, "field 'welfareTagRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareTagActivity target = this.target;
    // A second unbind throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welfareTagRv = null;
  }
}
