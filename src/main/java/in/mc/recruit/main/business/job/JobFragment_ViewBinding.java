/*
 * Binds a JobFragment to its inflated layout: the constructor finds eight views by id, stores them
 * in the fragment's fields, and wires three of them to the fragment's onClick through debouncing
 * listeners. unbind reverses this by nulling the fragment fields and detaching the listeners, and
 * it can run only once per binding.
 */
package in.mc.recruit.main.business.job;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;

public class JobFragment_ViewBinding implements Unbinder {
  private JobFragment target;

  /**
   * The three clickable views are kept here only so that unbind can remove their listeners after
   * the fragment's own fields are cleared.
   */
  private View releaseJobSource;

  private View addJobSource;

  private View dragViewSource;

  @UiThread
  public JobFragment_ViewBinding(final JobFragment target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the field when source lacks the
    // id, so a layout missing any of these ids fails here at bind time.
    View view;
    target.refreshJob = Utils.findRequiredViewAsType(source, R.id.refreshJob, "field 'refreshJob'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.releaseJob, "field 'releaseJob' and method 'onClick'");
    target.releaseJob = Utils.castView(view, R.id.releaseJob, "field 'releaseJob'", TextView.class);
    releaseJobSource = view;
    // Clicks on releaseJob, addJob and dragView all reach the same onClick, which tells them apart
    // by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jobRecyclerView = Utils.findRequiredViewAsType(source, R.id.jobRecyclerView, "field 'jobRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addJob, "field 'addJob' and method 'onClick'");
    target.addJob = Utils.castView(view, R.id.addJob, "field 'addJob'", Button.class);
    addJobSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    // The field mContentLayout is filled from the friendMainLayout id, so renaming either side
    // means changing this line too.
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.friendMainLayout, "field 'mContentLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.dragView, "field 'dragView' and method 'onClick'");
    target.dragView = Utils.castView(view, R.id.dragView, "field 'dragView'", ImageView.class);
    dragViewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target before clearing the fields makes a second unbind throw instead of
    // clearing views that are already cleared.
    JobFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.refreshJob = null;
    target.releaseJob = null;
    target.jobRecyclerView = null;
    target.addJob = null;
    target.emptyLayout = null;
    target.refreshView = null;
    target.mContentLayout = null;
    target.dragView = null;

    // Removing the listeners drops the click handlers' captured reference to the fragment, so
    // these views no longer keep it reachable.
    releaseJobSource.setOnClickListener(null);
    releaseJobSource = null;
    addJobSource.setOnClickListener(null);
    addJobSource = null;
    dragViewSource.setOnClickListener(null);
    dragViewSource = null;
  }
}
