/*
 * Fills and clears SystemInfoActivity's one view field for Butter Knife: the constructors look the
 * view up by id, and unbind nulls the field and then the target.
 */
package in.mc.recruit.main.business.systeminfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class SystemInfoActivity_ViewBinding implements Unbinder {
  private SystemInfoActivity target;

  @UiThread
  public SystemInfoActivity_ViewBinding(SystemInfoActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemInfoActivity_ViewBinding(SystemInfoActivity target, View source) {
    this.target = target;

    target.systemInfoRv = Utils.findRequiredViewAsType(source, R.id.systemInfoRv, "field 'systemInfoRv'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemInfoActivity target = this.target;
    // A second unbind call throws, because the target reference is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.systemInfoRv = null;
  }
}
