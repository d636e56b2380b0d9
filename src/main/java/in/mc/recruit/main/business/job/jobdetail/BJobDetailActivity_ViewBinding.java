/*
 * Connects BJobDetailActivity to its layout: the constructor looks up each view by id under a root
 * view, casts it to its field's type and stores it in the activity, and gives five of them
 * debounced click listeners that all call the activity's onClick. It keeps those five views in its
 * own fields so unbind can remove their listeners later. unbind then clears every view field in
 * the activity and may run only once per binding.
 */
package in.mc.recruit.main.business.job.jobdetail;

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

import com.dj.basemodule.view.HasRoundImageView;

import in.mc.recruit.R;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

public class BJobDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private BJobDetailActivity target;

  /**
   * Held only so unbind can detach the click listener installed on this view; the four fields
   * below serve the same purpose.
   */
  private View refreshJobView;
  private View shareJobView;
  private View offlineJobView;
  private View editJobView;
  private View failureLayoutView;

  @UiThread
  public BJobDetailActivity_ViewBinding(BJobDetailActivity target) {
    // Uses the window's decor view as root, so the activity's content must already be set; a
    // missing id or a wrong view type fails with an exception naming the field from the
    // description string.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BJobDetailActivity_ViewBinding(final BJobDetailActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: fetched once untyped for the listener,
    // then cast for the field.
    View view;
    target.jobName = Utils.findRequiredViewAsType(source, R.id.jobName, "field 'jobName'", TextView.class);
    target.jobSalary = Utils.findRequiredViewAsType(source, R.id.jobSalary, "field 'jobSalary'", TextView.class);
    target.completeaddr = Utils.findRequiredViewAsType(source, R.id.completeaddr, "field 'completeaddr'", TextView.class);
    target.welfaresRv = Utils.findRequiredViewAsType(source, R.id.welfaresRv, "field 'welfaresRv'", RecyclerView.class);
    target.ageDegree = Utils.findRequiredViewAsType(source, R.id.ageDegree, "field 'ageDegree'", TextView.class);
    target.jobTypeNum = Utils.findRequiredViewAsType(source, R.id.jobTypeNum, "field 'jobTypeNum'", TextView.class);
    target.jobexpr = Utils.findRequiredViewAsType(source, R.id.jobexpr, "field 'jobexpr'", TextView.class);
    target.jobType = Utils.findRequiredViewAsType(source, R.id.jobType, "field 'jobType'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.verifystatu = Utils.findRequiredViewAsType(source, R.id.verifystatu, "field 'verifystatu'", TextView.class);
    target.fullName = Utils.findRequiredViewAsType(source, R.id.fullName, "field 'fullName'", TextView.class);
    target.jd = Utils.findRequiredViewAsType(source, R.id.jd, "field 'jd'", ExpandableTextView.class);
    // The description names both the field and the onClick method, so a missing view reports which
    // binding needs it.
    view = Utils.findRequiredView(source, R.id.refreshJob, "field 'refreshJob' and method 'onClick'");
    target.refreshJob = Utils.castView(view, R.id.refreshJob, "field 'refreshJob'", LinearLayout.class);
    refreshJobView = view;
    // The debouncing listener drops a second click that arrives before the main thread re-enables
    // clicks, so a quick double tap reaches onClick once. This anonymous listener also holds
    // target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // One handler receives all five clickable views; the view passed in is how onClick tells
        // them apart.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareJob, "field 'shareJob' and method 'onClick'");
    target.shareJob = Utils.castView(view, R.id.shareJob, "field 'shareJob'", LinearLayout.class);
    shareJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.offlineJob, "field 'offlineJob' and method 'onClick'");
    target.offlineJob = Utils.castView(view, R.id.offlineJob, "field 'offlineJob'", LinearLayout.class);
    offlineJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.editJob, "field 'editJob' and method 'onClick'");
    // Unlike the three LinearLayout actions above, this one is cast to Button, so the layout must
    // declare a Button or a subclass for this id.
    target.editJob = Utils.castView(view, R.id.editJob, "field 'editJob'", Button.class);
    editJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", ImageView.class);
    target.offlineJobIv = Utils.findRequiredViewAsType(source, R.id.offlineJobIv, "field 'offlineJobIv'", ImageView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", ImageView.class);
    target.shareView = Utils.findRequiredViewAsType(source, R.id.shareView, "field 'shareView'", ImageView.class);
    target.offlineView = Utils.findRequiredViewAsType(source, R.id.offlineView, "field 'offlineView'", ImageView.class);
    target.offlineTv = Utils.findRequiredViewAsType(source, R.id.offlineTv, "field 'offlineTv'", TextView.class);
    target.companyLogo = Utils.findRequiredViewAsType(source, R.id.companyLogo, "field 'companyLogo'", HasRoundImageView.class);
    target.failureResume = Utils.findRequiredViewAsType(source, R.id.failureResume, "field 'failureResume'", TextView.class);
    // Same pattern as the action views: found untyped, kept for unbind, cast to RelativeLayout and
    // routed to onClick.
    view = Utils.findRequiredView(source, R.id.failureLayout, "field 'failureLayout' and method 'onClick'");
    target.failureLayout = Utils.castView(view, R.id.failureLayout, "field 'failureLayout'", RelativeLayout.class);
    failureLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.industry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'industry'", TextView.class);
    target.comSize = Utils.findRequiredViewAsType(source, R.id.comSize, "field 'comSize'", TextView.class);
    target.zhiding = Utils.findRequiredViewAsType(source, R.id.zhiding, "field 'zhiding'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.answerLayout = Utils.findRequiredViewAsType(source, R.id.answerLayout, "field 'answerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the remaining steps still reach the
    // activity while a second unbind call fails at the check.
    BJobDetailActivity target = this.target;
    // Calling unbind twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the layout is torn
    // down; any later use of these fields finds null.
    target.jobName = null;
    target.jobSalary = null;
    target.completeaddr = null;
    target.welfaresRv = null;
    target.ageDegree = null;
    target.jobTypeNum = null;
    target.jobexpr = null;
    target.jobType = null;
    target.mName = null;
    target.verifystatu = null;
    target.fullName = null;
    target.jd = null;
    target.refreshJob = null;
    target.shareJob = null;
    target.offlineJob = null;
    target.editJob = null;
    target.refreshView = null;
    target.offlineJobIv = null;
    target.tag = null;
    target.shareView = null;
    target.offlineView = null;
    target.offlineTv = null;
    target.companyLogo = null;
    target.failureResume = null;
    target.failureLayout = null;
    target.industry = null;
    target.comSize = null;
    target.zhiding = null;
    target.mRecyclerView = null;
    target.answerLayout = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous listener; the saved view fields are needed here because the activity's fields were
    // already nulled above.
    refreshJobView.setOnClickListener(null);
    refreshJobView = null;
    shareJobView.setOnClickListener(null);
    shareJobView = null;
    offlineJobView.setOnClickListener(null);
    offlineJobView = null;
    editJobView.setOnClickListener(null);
    editJobView = null;
    failureLayoutView.setOnClickListener(null);
    failureLayoutView = null;
  }
}
