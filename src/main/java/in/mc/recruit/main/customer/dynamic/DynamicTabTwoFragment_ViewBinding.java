/*
 * Looks up the recycler view, refresh layout, empty layout and link of a DynamicTabTwoFragment by
 * ID and stores them in its fields. Clicks on the link are sent to the fragment's no-argument
 * onClick. unbind nulls those fields and removes the listener, and a second call throws.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;

public class DynamicTabTwoFragment_ViewBinding implements Unbinder {
  private DynamicTabTwoFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's link field is nulled.
   */
  private View linkView;

  @UiThread
  public DynamicTabTwoFragment_ViewBinding(final DynamicTabTwoFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    target.emptyLayout3 = Utils.findRequiredViewAsType(source, R.id.emptyLayout3, "field 'emptyLayout3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.link, "field 'link' and method 'onClick'");
    target.link = Utils.castView(view, R.id.link, "field 'link'", TextView.class);
    linkView = view;
    // Debounced against rapid repeat clicks. The clicked view is dropped because the fragment's
    // onClick takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    DynamicTabTwoFragment target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshView = null;
    target.emptyLayout3 = null;
    target.link = null;

    linkView.setOnClickListener(null);
    linkView = null;
  }
}
