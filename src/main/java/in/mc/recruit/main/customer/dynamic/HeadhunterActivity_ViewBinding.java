/*
 * Looks up HeadhunterActivity's annotated view fields by id and casts them, and routes bottom-bar
 * taps to the activity's onClick. The one-argument constructor searches from the window's decor
 * view. Each required lookup throws if a view is missing or has the wrong type. unbind nulls the
 * fields and removes the click listener, and can run only once.
 */
package in.mc.recruit.main.customer.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class HeadhunterActivity_ViewBinding implements Unbinder {
  private HeadhunterActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's field is already cleared.
   */
  private View bottomLayoutView;

  @UiThread
  public HeadhunterActivity_ViewBinding(HeadhunterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeadhunterActivity_ViewBinding(final HeadhunterActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.dynamicRecyclerView = Utils.findRequiredViewAsType(source, R.id.dynamicRecyclerView, "field 'dynamicRecyclerView'", RecyclerView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.originalprice = Utils.findRequiredViewAsType(source, R.id.originalprice, "field 'originalprice'", TextView.class);
    target.lineView = Utils.findRequiredViewAsType(source, R.id.lineView, "field 'lineView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottomLayout, "field 'bottomLayout' and method 'onClick'");
    target.bottomLayout = Utils.castView(view, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    bottomLayoutView = view;
    // The debouncing listener drops rapid repeat taps, so one double tap does not start two
    // purchases.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadhunterActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.dynamicRecyclerView = null;
    target.price = null;
    target.originalprice = null;
    target.lineView = null;
    target.bottomLayout = null;

    bottomLayoutView.setOnClickListener(null);
    bottomLayoutView = null;
  }
}
