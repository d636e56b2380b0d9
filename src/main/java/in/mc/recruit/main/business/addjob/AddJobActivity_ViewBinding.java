/*
 * Attaches AddJobActivity's 27 view fields to the current layout and sends clicks from 12 of them
 * to the activity's one onClick(View) method. Most form rows follow one shape: a TextView that
 * shows the chosen value (experience, record, age, address and so on) is bound as a plain field.
 * The row around it follows, bound both as a field and as a click target. The constructor records
 * every click target privately so unbind can remove its listener, and unbind then nulls all
 * activity fields and those records and refuses a second call. Every lookup is required, so a
 * layout missing any of these ids fails while binding rather than later.
 */
package in.mc.recruit.main.business.addjob;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class AddJobActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind's null check on it is what rejects a repeated
   * call.
   */
  private AddJobActivity target;

  /**
   * One kept reference per click target, in the order the constructor binds them. unbind needs
   * these because it nulls the activity's copies first.
   */
  private View choiceJobRequirementsView;
  private View releaseJobView;
  private View salaryScopeView;
  private View choiceExperienceView;
  private View choiceRecordView;
  private View choiceAgeView;
  private View choiceWelfareTagView;
  private View choiceAddressView;
  private View choicePhoneView;
  private View postTypeLayoutView;
  private View postNameLayoutView;
  private View postResumeLayoutView;

  @UiThread
  public AddJobActivity_ViewBinding(AddJobActivity target) {
    // Uses the decor view of the activity's window as the search root, so setContentView must have
    // run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddJobActivity_ViewBinding(final AddJobActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes this throw IllegalStateException, with the
    // quoted field description in its message.
    target.choiceState = Utils.findRequiredViewAsType(source, R.id.choiceState, "field 'choiceState'", TextView.class);
    target.triangle = Utils.findRequiredViewAsType(source, R.id.triangle, "field 'triangle'", ImageView.class);
    // Clickable targets are fetched untyped and cast separately for the activity field, and the
    // untyped view is stored for unbind.
    view = Utils.findRequiredView(source, R.id.choiceJobRequirements, "field 'choiceJobRequirements' and method 'onClick'");
    target.choiceJobRequirements = Utils.castView(view, R.id.choiceJobRequirements, "field 'choiceJobRequirements'", LinearLayout.class);
    choiceJobRequirementsView = view;
    // Each listener is a DebouncingOnClickListener, which ignores a click that arrives before the
    // previous one's re-enable has been posted to the main thread. A fast double tap on the
    // release button therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // JobRequirements gets no listener; only the choiceJobRequirements container above it takes
    // clicks.
    target.JobRequirements = Utils.findRequiredViewAsType(source, R.id.JobRequirements, "field 'JobRequirements'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.releaseJob, "field 'releaseJob' and method 'onClick'");
    target.releaseJob = Utils.castView(view, R.id.releaseJob, "field 'releaseJob'", Button.class);
    releaseJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field mSalary is bound to the id salary, not to an id of its own name, so renaming
    // either side requires changing this line.
    target.mSalary = Utils.findRequiredViewAsType(source, R.id.salary, "field 'mSalary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.salaryScope, "field 'salaryScope' and method 'onClick'");
    target.salaryScope = Utils.castView(view, R.id.salaryScope, "field 'salaryScope'", RelativeLayout.class);
    salaryScopeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.experience = Utils.findRequiredViewAsType(source, R.id.experience, "field 'experience'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choiceExperience, "field 'choiceExperience' and method 'onClick'");
    target.choiceExperience = Utils.castView(view, R.id.choiceExperience, "field 'choiceExperience'", RelativeLayout.class);
    choiceExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.record = Utils.findRequiredViewAsType(source, R.id.record, "field 'record'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choiceRecord, "field 'choiceRecord' and method 'onClick'");
    target.choiceRecord = Utils.castView(view, R.id.choiceRecord, "field 'choiceRecord'", RelativeLayout.class);
    choiceRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choiceAge, "field 'choiceAge' and method 'onClick'");
    target.choiceAge = Utils.castView(view, R.id.choiceAge, "field 'choiceAge'", RelativeLayout.class);
    choiceAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.WelfareTag = Utils.findRequiredViewAsType(source, R.id.WelfareTag, "field 'WelfareTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choiceWelfareTag, "field 'choiceWelfareTag' and method 'onClick'");
    target.choiceWelfareTag = Utils.castView(view, R.id.choiceWelfareTag, "field 'choiceWelfareTag'", RelativeLayout.class);
    choiceWelfareTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choiceAddress, "field 'choiceAddress' and method 'onClick'");
    target.choiceAddress = Utils.castView(view, R.id.choiceAddress, "field 'choiceAddress'", RelativeLayout.class);
    choiceAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choicePhone, "field 'choicePhone' and method 'onClick'");
    target.choicePhone = Utils.castView(view, R.id.choicePhone, "field 'choicePhone'", RelativeLayout.class);
    choicePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each of the three post rows pairs an m-prefixed display field (mPostType, mPostName,
    // mpostResume) with a separate clickable layout. The names differ in case and must match the
    // activity's fields exactly.
    target.mPostType = Utils.findRequiredViewAsType(source, R.id.mPostType, "field 'mPostType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.postTypeLayout, "field 'postTypeLayout' and method 'onClick'");
    target.postTypeLayout = Utils.castView(view, R.id.postTypeLayout, "field 'postTypeLayout'", RelativeLayout.class);
    postTypeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPostName = Utils.findRequiredViewAsType(source, R.id.mPostName, "field 'mPostName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.postNameLayout, "field 'postNameLayout' and method 'onClick'");
    target.postNameLayout = Utils.castView(view, R.id.postNameLayout, "field 'postNameLayout'", RelativeLayout.class);
    postNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mpostResume = Utils.findRequiredViewAsType(source, R.id.mpostResume, "field 'mpostResume'", TextView.class);
    view = Utils.findRequiredView(source, R.id.postResumeLayout, "field 'postResumeLayout' and method 'onClick'");
    target.postResumeLayout = Utils.castView(view, R.id.postResumeLayout, "field 'postResumeLayout'", RelativeLayout.class);
    postResumeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // share is bound as a CheckBox and title as a TextView. Neither gets a click listener, so any
    // reaction to them is up to the activity itself.
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", CheckBox.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and cleared before any field is touched. If an exception happens
    // partway through, the binding is still marked as cleared, and a retry throws.
    AddJobActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 27 activity fields are nulled, including the clickable ones, so the activity holds no
    // views after unbinding and reading any of these fields yields null.
    target.choiceState = null;
    target.triangle = null;
    target.choiceJobRequirements = null;
    target.JobRequirements = null;
    target.releaseJob = null;
    target.mSalary = null;
    target.salaryScope = null;
    target.experience = null;
    target.choiceExperience = null;
    target.record = null;
    target.choiceRecord = null;
    target.age = null;
    target.choiceAge = null;
    target.WelfareTag = null;
    target.choiceWelfareTag = null;
    target.address = null;
    target.choiceAddress = null;
    target.phone = null;
    target.choicePhone = null;
    target.mPostType = null;
    target.postTypeLayout = null;
    target.mPostName = null;
    target.postNameLayout = null;
    target.mpostResume = null;
    target.postResumeLayout = null;
    target.share = null;
    target.title = null;

    // Listeners are detached through the kept references because the activity's fields for the
    // same views are already null here. Each reference is then dropped.
    choiceJobRequirementsView.setOnClickListener(null);
    choiceJobRequirementsView = null;
    releaseJobView.setOnClickListener(null);
    releaseJobView = null;
    salaryScopeView.setOnClickListener(null);
    salaryScopeView = null;
    choiceExperienceView.setOnClickListener(null);
    choiceExperienceView = null;
    choiceRecordView.setOnClickListener(null);
    choiceRecordView = null;
    choiceAgeView.setOnClickListener(null);
    choiceAgeView = null;
    choiceWelfareTagView.setOnClickListener(null);
    choiceWelfareTagView = null;
    choiceAddressView.setOnClickListener(null);
    choiceAddressView = null;
    choicePhoneView.setOnClickListener(null);
    choicePhoneView = null;
    postTypeLayoutView.setOnClickListener(null);
    postTypeLayoutView = null;
    postNameLayoutView.setOnClickListener(null);
    postNameLayoutView = null;
    postResumeLayoutView.setOnClickListener(null);
    postResumeLayoutView = null;
  }
}
