/*
 * Binds this activity's back button, top bar, list and refresh layout, and wires the back button
 * to the activity's `onClick`. `unbind` reverses it once: it clears the fields and removes the
 * listener.
 */
package in.mc.recruit.main.customer.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;

/**
 * @description : 全部红包界面
 */

public class AllRedEnvelopesActivity_ViewBinding implements Unbinder {
  private AllRedEnvelopesActivity target;

  private View backView;

  @UiThread
  public AllRedEnvelopesActivity_ViewBinding(AllRedEnvelopesActivity target) {
    // This constructor uses the window's decor view as the search root, so any view in the
    // activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllRedEnvelopesActivity_ViewBinding(final AllRedEnvelopesActivity target, View source) {
    this.target = target;

    View view;
    // A missing `back` view, or one that is not a `RelativeLayout`, throws while binding. Its
    // debounced listener forwards to `onClick`, which checks the id.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
    target.allRv = Utils.findRequiredViewAsType(source, R.id.allRv, "field 'allRv'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllRedEnvelopesActivity target = this.target;
    // Nulling `target` first makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.topLayout = null;
    target.allRv = null;
    target.refreshView = null;

    // Removing the listener drops the button's reference to the captured activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
