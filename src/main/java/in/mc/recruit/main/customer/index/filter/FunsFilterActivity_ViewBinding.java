/*
 * Links the five view fields of FunsFilterActivity to their layout views by id and clears them
 * again on unbind. The one-argument constructor searches under the activity's window decor view.
 * Each lookup throws if the id is missing or the view has another type. unbind may run only once
 * for each binding.
 */
package in.mc.recruit.main.customer.index.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class FunsFilterActivity_ViewBinding implements Unbinder {
  private FunsFilterActivity target;

  @UiThread
  public FunsFilterActivity_ViewBinding(FunsFilterActivity target) {
    // Searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunsFilterActivity_ViewBinding(FunsFilterActivity target, View source) {
    this.target = target;

    target.mChoicePostLayout = Utils.findRequiredViewAsType(source, R.id.mChoicePostLayout, "field 'mChoicePostLayout'", GridView.class);
    target.mLeftListVIew = Utils.findRequiredViewAsType(source, R.id.mLeftListVIew, "field 'mLeftListVIew'", ListView.class);
    target.mGridViewRight = Utils.findRequiredViewAsType(source, R.id.mGridViewRight, "field 'mGridViewRight'", GridView.class);
    target.mTvPostTitle = Utils.findRequiredViewAsType(source, R.id.mTvPostTitle, "field 'mTvPostTitle'", TextView.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.editLayout, "field 'editLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunsFilterActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChoicePostLayout = null;
    target.mLeftListVIew = null;
    target.mGridViewRight = null;
    target.mTvPostTitle = null;
    target.editLayout = null;
  }
}
