/*
 * Connects CumulativeIncomeActivity's annotated fields to views found under a root view and sends
 * clicks on the back view to the activity's onClick. The one-argument constructor uses the
 * window's decor view as that root. unbind nulls every field and removes the listener, and works
 * only once: a second call throws IllegalStateException.
 */
package in.mc.recruit.main.customer.cumulativeincome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;

public class CumulativeIncomeActivity_ViewBinding implements Unbinder {
  private CumulativeIncomeActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View backView;

  @UiThread
  public CumulativeIncomeActivity_ViewBinding(CumulativeIncomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CumulativeIncomeActivity_ViewBinding(final CumulativeIncomeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing from the layout or the
    // view has another type.
    target.totalmoney = Utils.findRequiredViewAsType(source, R.id.totalmoney, "field 'totalmoney'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
    // The back view is looked up once as a plain View, so the same reference can be cast into the
    // field and also get the click listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // A debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CumulativeIncomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, which makes a second unbind reach the exception
    // above.
    this.target = null;

    target.totalmoney = null;
    target.mRecyclerView = null;
    target.refreshView = null;
    target.emptyLayout = null;
    target.back = null;

    // Removing the listener stops the back view from keeping a reference to the activity through
    // the click callback.
    backView.setOnClickListener(null);
    backView = null;
  }
}
