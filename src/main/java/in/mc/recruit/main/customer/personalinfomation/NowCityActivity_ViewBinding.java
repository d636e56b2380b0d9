/*
 * Binds the views of NowCityActivity's layout to its fields and clears them again. Each lookup
 * uses ButterKnife's findRequiredViewAsType, which throws when an id is missing or its view has
 * another type. After unbind has run once, the stored target is null, so a second call throws.
 */
package in.mc.recruit.main.customer.personalinfomation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.mc.recruit.R;
import in.mc.recruit.cityselect.localchoice.LocalSideBar;

public class NowCityActivity_ViewBinding implements Unbinder {
  private NowCityActivity target;

  @UiThread
  public NowCityActivity_ViewBinding(NowCityActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NowCityActivity_ViewBinding(NowCityActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", ListView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", LocalSideBar.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'etCity'", EditText.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.storyView = Utils.findRequiredViewAsType(source, R.id.storyView, "field 'storyView'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before its fields, so a second unbind fails at the null check.
    NowCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mSideBar = null;
    target.etCity = null;
    target.cancel = null;
    target.storyView = null;
    target.mRecyclerView = null;
    target.searchView = null;
  }
}
