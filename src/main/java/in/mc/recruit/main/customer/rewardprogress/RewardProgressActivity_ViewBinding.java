/*
 * Connects RewardProgressActivity's list, refresh layout, back button and guize image to its
 * fields. The constructor finds each required view, and for back and guize it also keeps a
 * reference and attaches a debouncing listener that forwards to onClick. unbind nulls the fields
 * and removes those listeners, and throws if it is called twice.
 */
package in.mc.recruit.main.customer.rewardprogress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;

public class RewardProgressActivity_ViewBinding implements Unbinder {
  private RewardProgressActivity target;

  private View backView;

  private View guizeView;

  @UiThread
  public RewardProgressActivity_ViewBinding(RewardProgressActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardProgressActivity_ViewBinding(final RewardProgressActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the requested type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // Clicks on both back and guize reach the single onClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.guize, "field 'guize' and method 'onClick'");
    target.guize = Utils.castView(view, R.id.guize, "field 'guize'", ImageView.class);
    guizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardProgressActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshView = null;
    target.back = null;
    target.guize = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    backView.setOnClickListener(null);
    backView = null;
    guizeView.setOnClickListener(null);
    guizeView = null;
  }
}
