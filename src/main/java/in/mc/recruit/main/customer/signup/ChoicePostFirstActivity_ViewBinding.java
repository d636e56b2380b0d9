/*
 * Looks up eight views of the job picker screen by id and stores them in the activity's public
 * fields; it adds no click wiring. unbind releases those fields and can run only once.
 */
package in.mc.recruit.main.customer.signup;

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

public class ChoicePostFirstActivity_ViewBinding implements Unbinder {
  private ChoicePostFirstActivity target;

  @UiThread
  public ChoicePostFirstActivity_ViewBinding(ChoicePostFirstActivity target) {
    // Searches from the decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoicePostFirstActivity_ViewBinding(ChoicePostFirstActivity target, View source) {
    this.target = target;

    target.etCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'etCity'", EditText.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.storyView = Utils.findRequiredViewAsType(source, R.id.storyView, "field 'storyView'", LinearLayout.class);
    target.searchRv = Utils.findRequiredViewAsType(source, R.id.searchRv, "field 'searchRv'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", LinearLayout.class);
    target.mLeftListVIew = Utils.findRequiredViewAsType(source, R.id.mLeftListVIew, "field 'mLeftListVIew'", ListView.class);
    target.mGridViewRight = Utils.findRequiredViewAsType(source, R.id.mGridViewRight, "field 'mGridViewRight'", GridView.class);
    target.mTvPostTitle = Utils.findRequiredViewAsType(source, R.id.mTvPostTitle, "field 'mTvPostTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoicePostFirstActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only field references are cleared, since this binding attaches no listeners.
    target.etCity = null;
    target.cancel = null;
    target.storyView = null;
    target.searchRv = null;
    target.searchView = null;
    target.mLeftListVIew = null;
    target.mGridViewRight = null;
    target.mTvPostTitle = null;
  }
}
