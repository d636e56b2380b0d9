/*
 * Looks up nine views of a WorkExprActivity by resource id, casts each to its expected widget type
 * and stores it in the matching activity field, then clears those fields again on unbind.
 * Construction must come after the activity's content view is set, because the one-argument
 * constructor searches the window's decor view. A missing id or wrong widget type makes
 * findRequiredViewAsType throw during construction. unbind works once: it drops the target before
 * clearing fields, so a second call hits the null check and throws IllegalStateException.
 */
package in.mc.recruit.main.customer.posttype;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class WorkExprActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is what marks the binding as already
   * cleared.
   */
  private WorkExprActivity target;

  @UiThread
  public WorkExprActivity_ViewBinding(WorkExprActivity target) {
    // Uses the decor view as the search root, so any id in the whole window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkExprActivity_ViewBinding(WorkExprActivity target, View source) {
    this.target = target;

    target.etCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'etCity'", EditText.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.storyView = Utils.findRequiredViewAsType(source, R.id.storyView, "field 'storyView'", LinearLayout.class);
    target.searchRv = Utils.findRequiredViewAsType(source, R.id.searchRv, "field 'searchRv'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", LinearLayout.class);
    target.mChoicePostLayout = Utils.findRequiredViewAsType(source, R.id.mChoicePostLayout, "field 'mChoicePostLayout'", GridView.class);
    target.mLeftListVIew = Utils.findRequiredViewAsType(source, R.id.mLeftListVIew, "field 'mLeftListVIew'", ListView.class);
    target.mGridViewRight = Utils.findRequiredViewAsType(source, R.id.mGridViewRight, "field 'mGridViewRight'", GridView.class);
    target.mTvPostTitle = Utils.findRequiredViewAsType(source, R.id.mTvPostTitle, "field 'mTvPostTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after the binding itself has
    // forgotten its target.
    WorkExprActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the activity stop holding the old view tree after unbind.
    target.etCity = null;
    target.cancel = null;
    target.storyView = null;
    target.searchRv = null;
    target.searchView = null;
    target.mChoicePostLayout = null;
    target.mLeftListVIew = null;
    target.mGridViewRight = null;
    target.mTvPostTitle = null;
  }
}
