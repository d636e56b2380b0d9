/*
 * Binds seven view fields of ChoiceCityActivity to views found by id, and sets them back to null
 * on unbind. The one-argument constructor searches the activity's window decor view, so the
 * activity's content must be set before binding. The two-argument constructor searches any given
 * root. Utils.findRequiredViewAsType throws if an id is missing or the view has another type, so
 * the layout and these field types must stay in step.
 */
package in.mc.recruit.cityselect.localchoice;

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

public class ChoiceCityActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private ChoiceCityActivity target;

  @UiThread
  public ChoiceCityActivity_ViewBinding(ChoiceCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceCityActivity_ViewBinding(ChoiceCityActivity target, View source) {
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
    ChoiceCityActivity target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means any later unbind hits the check above.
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
