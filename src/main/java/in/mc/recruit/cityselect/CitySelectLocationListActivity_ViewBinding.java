/*
 * Finds eight views of CitySelectLocationListActivity by id in a given root and assigns them to
 * the activity's fields: the chip count and grid, the selection and search containers, the city
 * text box, the store container, a second list and a cancel label. Each lookup throws if its id is
 * missing or the view has a different type, so the layout must already be set and contain all
 * eight. unbind nulls every field so the views can be released.
 */
package in.mc.recruit.cityselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class CitySelectLocationListActivity_ViewBinding implements Unbinder {
  private CitySelectLocationListActivity target;

  @UiThread
  public CitySelectLocationListActivity_ViewBinding(CitySelectLocationListActivity target) {
    // Without an explicit root, the lookups run against the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitySelectLocationListActivity_ViewBinding(CitySelectLocationListActivity target,
      View source) {
    this.target = target;

    target.selectSize = Utils.findRequiredViewAsType(source, R.id.selectSize, "field 'selectSize'", TextView.class);
    target.selectRv = Utils.findRequiredViewAsType(source, R.id.selectRv, "field 'selectRv'", RecyclerView.class);
    target.selectView = Utils.findRequiredViewAsType(source, R.id.selectView, "field 'selectView'", LinearLayout.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'etCity'", EditText.class);
    target.storeView = Utils.findRequiredViewAsType(source, R.id.storeView, "field 'storeView'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", LinearLayout.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySelectLocationListActivity target = this.target;
    // A second unbind throws, because the first unbind drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectSize = null;
    target.selectRv = null;
    target.selectView = null;
    target.etCity = null;
    target.storeView = null;
    target.mRecyclerView = null;
    target.searchView = null;
    target.cancel = null;
  }
}
