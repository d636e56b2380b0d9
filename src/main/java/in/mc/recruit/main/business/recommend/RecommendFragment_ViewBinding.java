/*
 * ButterKnife binding for RecommendFragment: the constructor looks up the required views by id,
 * assigns them to the fragment's public fields, and routes clicks on addJob to onClick. unbind
 * clears those fields and the click listener and drops the fragment reference, so a second call
 * throws.
 */
package in.mc.recruit.main.business.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  private View addJobView;

  @UiThread
  public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
    this.target = target;

    View view;
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.addJob, "field 'addJob' and method 'onClick'");
    target.addJob = Utils.castView(view, R.id.addJob, "field 'addJob'", Button.class);
    addJobView = view;
    // The debouncing listener ignores extra clicks that arrive within the same frame, so rapid
    // taps do not open the job screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.mRecommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommendRecyclerView, "field 'mRecommendRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.target;
    // Clearing target here is what makes a second unbind call fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshView = null;
    target.emptyLayout = null;
    target.addJob = null;
    target.scrollView = null;
    target.mRecommendRecyclerView = null;

    addJobView.setOnClickListener(null);
    addJobView = null;
  }
}
