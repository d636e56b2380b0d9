/*
 * Finds selectSize and selectRv in the activity's decor view and assigns them to the activity's
 * fields. It needs the layout to be in place already, which is why initView sets the content view
 * before binding. findRequiredViewAsType throws if an id is missing or its view has a different
 * type.
 */
package in.mc.recruit.cityselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class CitySelectListActivity_ViewBinding implements Unbinder {
  private CitySelectListActivity target;

  @UiThread
  public CitySelectListActivity_ViewBinding(CitySelectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitySelectListActivity_ViewBinding(CitySelectListActivity target, View source) {
    this.target = target;

    target.selectSize = Utils.findRequiredViewAsType(source, R.id.selectSize, "field 'selectSize'", TextView.class);
    target.selectRv = Utils.findRequiredViewAsType(source, R.id.selectRv, "field 'selectRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySelectListActivity target = this.target;
    // A second unbind throws, because the first unbind drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectSize = null;
    target.selectRv = null;
  }
}
