/*
 * Assigns JobHuntingProblemFragment's bound fields to views from the inflated layout and routes
 * clicks on the Question view to target.onClick. unbind later sets those fields to null and
 * removes the click listener.
 */
package in.mc.recruit.main.customer.qacommunity.jobhuntingproblemm;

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

public class JobHuntingProblemFragment_ViewBinding implements Unbinder {
  private JobHuntingProblemFragment target;

  /**
   * Kept so that unbind can clear the click listener set on this view.
   */
  private View view2131296291;

  @UiThread
  public JobHuntingProblemFragment_ViewBinding(final JobHuntingProblemFragment target,
      View source) {
    this.target = target;

    View view;
    // The required lookups fail immediately when an id is missing or has the wrong view type,
    // instead of leaving a null field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.Question, "field 'Question' and method 'onClick'");
    target.Question = Utils.castView(view, R.id.Question, "field 'Question'", ImageView.class);
    view2131296291 = view;
    // DebouncingOnClickListener drops rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.friendMainLayout, "field 'mContentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobHuntingProblemFragment target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshView = null;
    target.Question = null;
    target.mContentLayout = null;

    view2131296291.setOnClickListener(null);
    view2131296291 = null;
  }
}
