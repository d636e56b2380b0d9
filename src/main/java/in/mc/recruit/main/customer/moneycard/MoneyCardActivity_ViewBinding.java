/*
 * Binds the six views of the cash-card screen into MoneyCardActivity's fields and routes clicks:
 * link and understand call onClick(View), and the root view calls the no-argument onClick. Every
 * click goes through a DebouncingOnClickListener. References to the three clickable views are kept
 * so that unbind can remove their listeners.
 */
package in.mc.recruit.main.customer.moneycard;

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

public class MoneyCardActivity_ViewBinding implements Unbinder {
  private MoneyCardActivity target;

  private View linkView;
  private View understandView;
  private View rootView;

  @UiThread
  public MoneyCardActivity_ViewBinding(MoneyCardActivity target) {
    // The decor view is the search root, so all ids must be in the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyCardActivity_ViewBinding(final MoneyCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.link, "field 'link' and method 'onClick'");
    // castView checks the type, and the view is kept in linkView so that unbind can clear its
    // listener.
    target.link = Utils.castView(view, R.id.link, "field 'link'", LinearLayout.class);
    linkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cardCount = Utils.findRequiredViewAsType(source, R.id.cardCount, "field 'cardCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.understand, "field 'understand' and method 'onClick'");
    target.understand = Utils.castView(view, R.id.understand, "field 'understand'", TextView.class);
    understandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
    rootView = source;
    // The root passed in, which is the decor view when the activity constructor is used, forwards
    // its clicks to the no-argument onClick.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyCardActivity target = this.target;
    // target is nulled on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.link = null;
    target.cardCount = null;
    target.mRecyclerView = null;
    target.refreshView = null;
    target.understand = null;
    target.emptyLayout = null;

    // Clearing the listeners stops the views from calling the activity after unbind.
    linkView.setOnClickListener(null);
    linkView = null;
    understandView.setOnClickListener(null);
    understandView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
