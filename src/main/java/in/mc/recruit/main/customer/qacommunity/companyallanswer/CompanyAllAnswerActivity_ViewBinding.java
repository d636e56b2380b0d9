/*
 * Connects CompanyAllAnswerActivity's mRecyclerView field to the R.id.mRecyclerView view, found
 * from the window's decor view, and clears the field again in unbind. findRequiredViewAsType fails
 * if the view is missing or has another type, and names the field in its message.
 */
package in.mc.recruit.main.customer.qacommunity.companyallanswer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class CompanyAllAnswerActivity_ViewBinding implements Unbinder {
  private CompanyAllAnswerActivity target;

  @UiThread
  public CompanyAllAnswerActivity_ViewBinding(CompanyAllAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyAllAnswerActivity_ViewBinding(CompanyAllAnswerActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyAllAnswerActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
