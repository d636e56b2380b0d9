/*
 * Connects HotTalkActivity's annotated fields and its jumpToQA click handler to views looked up by
 * id, and undoes that on unbind. The one-argument constructor searches the window's decor view, so
 * the content view must already be set. unbind clears the fields and the listener and may run only
 * once.
 */
package in.mc.recruit.main.customer.hottalk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;

public class HotTalkActivity_ViewBinding implements Unbinder {
  private HotTalkActivity target;

  private View jumpToQAView;

  @UiThread
  public HotTalkActivity_ViewBinding(HotTalkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotTalkActivity_ViewBinding(final HotTalkActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    // jumpToQA is kept in jumpToQAView so unbind can still remove its click listener after the
    // activity's field is cleared.
    view = Utils.findRequiredView(source, R.id.jumpToQA, "field 'jumpToQA' and method 'onClick'");
    target.jumpToQA = Utils.castView(view, R.id.jumpToQA, "field 'jumpToQA'", LinearLayout.class);
    jumpToQAView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not run onClick
    // twice.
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
    HotTalkActivity target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshView = null;
    target.jumpToQA = null;

    jumpToQAView.setOnClickListener(null);
    jumpToQAView = null;
  }
}
