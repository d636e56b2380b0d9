/*
 * Binds the job detail activity's layout views to its fields through ButterKnife and routes taps
 * on nine of those views to the activity's single onClick method. The constructor looks up every
 * view in a source view tree, casts each one to its field's type, and keeps the clickable views in
 * its own fields. unbind later clears the activity's view fields, detaches those click listeners
 * and drops the activity. unbind must run only once per binding instance; a second call throws.
 */
package in.mc.recruit.main.customer.JobDetail;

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
import in.mc.recruit.weiget.PileLayout;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

/**
 * The binding owns the click listeners it installs. The activity owns the views only through the
 * fields written here, and those fields stay set until unbind.
 */
public class JobDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses a null value here to detect that it has
   * already run.
   */
  private JobDetailActivity target;

  /**
   * These nine views keep the listener-bearing views separately from the activity's fields, so
   * unbind can still reach them to remove listeners after those fields are nulled.
   */
  private View deliveryView;
  private View addressDescribeView;
  private View publisherView;
  private View reportLayoutView;
  private View allQuestionView;
  private View sendImView;
  private View sendSmsView;
  private View collectView;
  private View shareJobView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up in the whole window.
   * The content view must already be set when this runs, or the first required lookup throws.
   */
  @UiThread
  public JobDetailActivity_ViewBinding(JobDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Requires source to contain every id below. A lookup throws IllegalStateException if a view is
   * missing or has the wrong type, and the message quotes the field description passed in. For
   * example, a layout without R.id.jobName fails with a message naming field 'jobName'.
   */
  @UiThread
  public JobDetailActivity_ViewBinding(final JobDetailActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view between its lookup, cast, retention and
    // listener registration.
    View view;
    // Looks up the view and casts it in one call, for views that need only a field and no
    // listener.
    target.jobRecyclerView = Utils.findRequiredViewAsType(source, R.id.jobRecyclerView, "field 'jobRecyclerView'", RecyclerView.class);
    // Clickable views use a separate lookup and cast. That way a missing view is reported as
    // needed by both the field and the onClick method.
    view = Utils.findRequiredView(source, R.id.delivery, "field 'delivery' and method 'onClick'");
    target.delivery = Utils.castView(view, R.id.delivery, "field 'delivery'", Button.class);
    deliveryView = view;
    // ButterKnife's debouncing listener ignores a click that arrives in the same frame as an
    // earlier debounced click. This keeps a double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view here calls the same onClick, so the activity must tell them apart
        // by the view it receives.
        target.onClick(v);
      }
    });
    target.jobName = Utils.findRequiredViewAsType(source, R.id.jobName, "field 'jobName'", TextView.class);
    target.jobType = Utils.findRequiredViewAsType(source, R.id.jobType, "field 'jobType'", TextView.class);
    target.jobSalary = Utils.findRequiredViewAsType(source, R.id.jobSalary, "field 'jobSalary'", TextView.class);
    target.ageDegree = Utils.findRequiredViewAsType(source, R.id.ageDegree, "field 'ageDegree'", TextView.class);
    target.jobTypeNum = Utils.findRequiredViewAsType(source, R.id.jobTypeNum, "field 'jobTypeNum'", TextView.class);
    target.jobexpr = Utils.findRequiredViewAsType(source, R.id.jobexpr, "field 'jobexpr'", TextView.class);
    target.system = Utils.findRequiredViewAsType(source, R.id.system, "field 'system'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.ivTag, "field 'ivTag'", ImageView.class);
    target.addressStr = Utils.findRequiredViewAsType(source, R.id.addressStr, "field 'addressStr'", TextView.class);
    // The layout id icon_right is stored in the field iconRight; the id and field names differ.
    target.iconRight = Utils.findRequiredViewAsType(source, R.id.icon_right, "field 'iconRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mAddressDescribe, "field 'mAddressDescribe' and method 'onClick'");
    target.mAddressDescribe = Utils.castView(view, R.id.mAddressDescribe, "field 'mAddressDescribe'", RelativeLayout.class);
    addressDescribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.addressLayout, "field 'addressLayout'", LinearLayout.class);
    target.tagFlowlayout = Utils.findRequiredViewAsType(source, R.id.tagFlowlayout, "field 'tagFlowlayout'", PileLayout.class);
    target.viewStr = Utils.findRequiredViewAsType(source, R.id.viewStr, "field 'viewStr'", TextView.class);
    target.jobDate = Utils.findRequiredViewAsType(source, R.id.jobDate, "field 'jobDate'", TextView.class);
    target.offlineJobIv = Utils.findRequiredViewAsType(source, R.id.offlineJobIv, "field 'offlineJobIv'", ImageView.class);
    target.zhiding = Utils.findRequiredViewAsType(source, R.id.zhiding, "field 'zhiding'", ImageView.class);
    target.welfaresRv = Utils.findRequiredViewAsType(source, R.id.welfaresRv, "field 'welfaresRv'", RecyclerView.class);
    target.jd = Utils.findRequiredViewAsType(source, R.id.jd, "field 'jd'", ExpandableTextView.class);
    target.companyLogo = Utils.findRequiredViewAsType(source, R.id.companyLogo, "field 'companyLogo'", HasRoundImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.verifystatus = Utils.findRequiredViewAsType(source, R.id.verifystatus, "field 'verifystatus'", TextView.class);
    target.industry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'industry'", TextView.class);
    target.comSize = Utils.findRequiredViewAsType(source, R.id.comSize, "field 'comSize'", TextView.class);
    target.simpleName = Utils.findRequiredViewAsType(source, R.id.simpleName, "field 'simpleName'", TextView.class);
    target.postPhoto = Utils.findRequiredViewAsType(source, R.id.postPhoto, "field 'postPhoto'", RecyclerView.class);
    // The id and field keep their capitalised name PostPublisher, and the retained view goes into
    // publisherView.
    view = Utils.findRequiredView(source, R.id.PostPublisher, "field 'PostPublisher' and method 'onClick'");
    target.PostPublisher = Utils.castView(view, R.id.PostPublisher, "field 'PostPublisher'", LinearLayout.class);
    publisherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reportLayout, "field 'reportLayout' and method 'onClick'");
    target.reportLayout = Utils.castView(view, R.id.reportLayout, "field 'reportLayout'", LinearLayout.class);
    reportLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.allQuestion, "field 'allQuestion' and method 'onClick'");
    target.allQuestion = Utils.castView(view, R.id.allQuestion, "field 'allQuestion'", LinearLayout.class);
    allQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.emptyAnswer = Utils.findRequiredViewAsType(source, R.id.emptyAnswer, "field 'emptyAnswer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sendIM, "field 'sendIM' and method 'onClick'");
    target.sendIM = Utils.castView(view, R.id.sendIM, "field 'sendIM'", Button.class);
    sendImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendSMS, "field 'sendSMS' and method 'onClick'");
    target.sendSMS = Utils.castView(view, R.id.sendSMS, "field 'sendSMS'", TextView.class);
    sendSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", LinearLayout.class);
    target.sendIMLayout = Utils.findRequiredViewAsType(source, R.id.sendIMLayout, "field 'sendIMLayout'", RelativeLayout.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.ivCollect, "field 'ivCollect'", ImageView.class);
    target.collectCount = Utils.findRequiredViewAsType(source, R.id.collectCount, "field 'collectCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collect, "field 'collect' and method 'onClick'");
    target.collect = Utils.castView(view, R.id.collect, "field 'collect'", LinearLayout.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
  }

  /**
   * Subclasses that override unbind must call this implementation. Without it the fields and
   * listeners set in the constructor stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is nulled, so the clearing below can still
    // reach the activity.
    JobDetailActivity target = this.target;
    // Guards against a second unbind. After the first call the target is null, and repeating the
    // clearing would also dereference the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so that if any step below throws, a retry fails fast instead of clearing
    // again.
    this.target = null;

    // Each field written by the constructor is set back to null here. After unbind the activity
    // holds no references to these views.
    target.jobRecyclerView = null;
    target.delivery = null;
    target.jobName = null;
    target.jobType = null;
    target.jobSalary = null;
    target.ageDegree = null;
    target.jobTypeNum = null;
    target.jobexpr = null;
    target.system = null;
    target.distance = null;
    target.ivTag = null;
    target.addressStr = null;
    target.iconRight = null;
    target.mAddressDescribe = null;
    target.addressLayout = null;
    target.tagFlowlayout = null;
    target.viewStr = null;
    target.jobDate = null;
    target.offlineJobIv = null;
    target.zhiding = null;
    target.welfaresRv = null;
    target.jd = null;
    target.companyLogo = null;
    target.mName = null;
    target.verifystatus = null;
    target.industry = null;
    target.comSize = null;
    target.simpleName = null;
    target.postPhoto = null;
    target.PostPublisher = null;
    target.reportLayout = null;
    target.allQuestion = null;
    target.emptyAnswer = null;
    target.sendIM = null;
    target.sendSMS = null;
    target.topView = null;
    target.sendIMLayout = null;
    target.ivCollect = null;
    target.collectCount = null;
    target.collect = null;
    target.shareJob = null;

    // Listeners are removed only after the fields are cleared. The retained views are still
    // reachable through this binding's own fields at that point.
    deliveryView.setOnClickListener(null);
    deliveryView = null;
    addressDescribeView.setOnClickListener(null);
    addressDescribeView = null;
    publisherView.setOnClickListener(null);
    publisherView = null;
    reportLayoutView.setOnClickListener(null);
    reportLayoutView = null;
    allQuestionView.setOnClickListener(null);
    allQuestionView = null;
    sendImView.setOnClickListener(null);
    sendImView = null;
    sendSmsView.setOnClickListener(null);
    sendSmsView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    shareJobView.setOnClickListener(null);
    shareJobView = null;
  }
}
