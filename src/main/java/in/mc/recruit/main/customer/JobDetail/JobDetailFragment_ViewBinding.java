/*
 * Binds the job detail fragment's layout views to its fields through ButterKnife and sends taps on
 * nine views to the fragment's onClick method. The caller passes the root view that holds the
 * layout, and every id must be found under it. Besides the views bound for the activity, this
 * binding also fills mContentLayout. unbind clears the fragment's view fields, removes the
 * listeners installed here and releases the fragment, and it can succeed only once.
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
 * Holds the bound fragment and the clickable views whose listeners it must remove later.
 */
public class JobDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value signals that unbind has already
   * happened.
   */
  private JobDetailFragment target;

  /**
   * Retained so the listeners on these views can be detached in unbind, even though the fragment's
   * matching fields are nulled earlier in that method.
   */
  private View deliveryView;
  private View addressDescribeView;
  private View publisherView;
  private View reportLayoutView;
  private View sendSmsView;
  private View allQuestionView;
  private View sendImView;
  private View shareJobView;
  private View collectView;

  /**
   * There is no one-argument form here. The caller supplies source, and every lookup below is
   * confined to that view tree. A missing id or a view of another type throws
   * IllegalStateException naming the field, before any later field is filled.
   */
  @UiThread
  public JobDetailFragment_ViewBinding(final JobDetailFragment target, View source) {
    this.target = target;

    // One local serves each clickable view in turn. Its value is copied into the matching retained
    // field before it is reassigned.
    View view;
    // Plain required lookup with cast. The quoted text is used only in the error message if the
    // lookup fails.
    target.jobRecyclerView = Utils.findRequiredViewAsType(source, R.id.jobRecyclerView, "field 'jobRecyclerView'", RecyclerView.class);
    // Clickable views are found first and cast second. The error description mentions both the
    // field and onClick.
    view = Utils.findRequiredView(source, R.id.delivery, "field 'delivery' and method 'onClick'");
    target.delivery = Utils.castView(view, R.id.delivery, "field 'delivery'", Button.class);
    deliveryView = view;
    // The debouncing listener drops a click that arrives within the same frame as a previous
    // debounced click. Rapid double taps therefore reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine clickable views delegate to one onClick, so the fragment must branch on the
        // passed view, for example on its id.
        target.onClick(v);
      }
    });
    // The layout id contentLayout is stored in the field mContentLayout. The activity binding does
    // not bind this view.
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'mContentLayout'", RelativeLayout.class);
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
    // The id icon_right goes into the field iconRight.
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
    // Here sendSMS is bound before allQuestion, unlike the activity binding. The order changes
    // only which missing view is reported first.
    view = Utils.findRequiredView(source, R.id.sendSMS, "field 'sendSMS' and method 'onClick'");
    target.sendSMS = Utils.castView(view, R.id.sendSMS, "field 'sendSMS'", TextView.class);
    sendSmsView = view;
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
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sendIM, "field 'sendIM' and method 'onClick'");
    target.sendIM = Utils.castView(view, R.id.sendIM, "field 'sendIM'", Button.class);
    sendImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // sendIMLayout is a plain field with no listener. Only its child sendIM above receives clicks.
    target.sendIMLayout = Utils.findRequiredViewAsType(source, R.id.sendIMLayout, "field 'sendIMLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.shareJob, "field 'shareJob' and method 'onClick'");
    target.shareJob = Utils.castView(view, R.id.shareJob, "field 'shareJob'", LinearLayout.class);
    shareJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.ivCollect, "field 'ivCollect'", ImageView.class);
    target.collectCount = Utils.findRequiredViewAsType(source, R.id.collectCount, "field 'collectCount'", TextView.class);
    // collect is the last clickable view registered, while ivCollect and collectCount above are
    // only display fields.
    view = Utils.findRequiredView(source, R.id.collect, "field 'collect' and method 'onClick'");
    target.collect = Utils.castView(view, R.id.collect, "field 'collect'", LinearLayout.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses overriding this must call through. Otherwise the fragment keeps its view references
   * and the listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Captures the target before clearing the field, so the nulling of the fragment's fields below
    // still has a reference.
    JobDetailFragment target = this.target;
    // A second call finds the target already null and throws. This keeps repeated teardown from
    // touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding is marked unbound even if a later step
    // fails.
    this.target = null;

    // Nulls each fragment field the constructor assigned. The fragment can then outlive its view
    // without holding the old views.
    target.jobRecyclerView = null;
    target.delivery = null;
    target.mContentLayout = null;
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
    target.sendSMS = null;
    target.allQuestion = null;
    target.emptyAnswer = null;
    target.topView = null;
    target.sendIM = null;
    target.sendIMLayout = null;
    target.shareJob = null;
    target.ivCollect = null;
    target.collectCount = null;
    target.collect = null;

    // Detaches each retained view's listener and then drops the view. A retained view that still
    // held its listener would keep reaching the fragment through that listener's captured target.
    deliveryView.setOnClickListener(null);
    deliveryView = null;
    addressDescribeView.setOnClickListener(null);
    addressDescribeView = null;
    publisherView.setOnClickListener(null);
    publisherView = null;
    reportLayoutView.setOnClickListener(null);
    reportLayoutView = null;
    sendSmsView.setOnClickListener(null);
    sendSmsView = null;
    allQuestionView.setOnClickListener(null);
    allQuestionView = null;
    sendImView.setOnClickListener(null);
    sendImView = null;
    shareJobView.setOnClickListener(null);
    shareJobView = null;
    collectView.setOnClickListener(null);
    collectView = null;
  }
}
