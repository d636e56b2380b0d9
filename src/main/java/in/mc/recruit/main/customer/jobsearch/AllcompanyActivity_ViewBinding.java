/*
 * Connects AllcompanyActivity's three view fields to the views with matching ids in a view tree,
 * and unbind clears them again. The one-argument constructor searches the window's decor view.
 * Each lookup fails with an exception naming the field if the id is missing or the view has the
 * wrong type. Calling unbind a second time throws IllegalStateException.
 */
package in.mc.recruit.main.customer.jobsearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;

public class AllcompanyActivity_ViewBinding implements Unbinder {
  private AllcompanyActivity target;

  @UiThread
  public AllcompanyActivity_ViewBinding(AllcompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllcompanyActivity_ViewBinding(AllcompanyActivity target, View source) {
    this.target = target;

    target.allCompanyRv = Utils.findRequiredViewAsType(source, R.id.allCompanyRv, "field 'allCompanyRv'", RecyclerView.class);
    target.keyWord = Utils.findRequiredViewAsType(source, R.id.keyWord, "field 'keyWord'", TextView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllcompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind hits the check above rather than running
    // twice.
    this.target = null;

    target.allCompanyRv = null;
    target.keyWord = null;
    target.refreshView = null;
  }
}
