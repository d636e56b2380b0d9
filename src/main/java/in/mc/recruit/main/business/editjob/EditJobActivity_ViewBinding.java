/*
 * Wires the job-editing screen's views into the fields of an EditJobActivity and routes clicks on
 * its selector rows and release button to that activity. Both constructors look up every view by
 * id under a root view, assign it to the matching field and attach click listeners. All listeners
 * forward to the same target.onClick. The reference to each clickable view is also kept in this
 * object. unbind later nulls every field and removes those listeners. The constructor must run
 * before the activity uses its fields, and unbind may run once per binding.
 */
package in.mc.recruit.main.business.editjob;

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

/**
 * Holds the one activity it was built for, plus the twelve clickable views whose listeners it must
 * clear again.
 */
public class EditJobActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null here to tell that the bindings are
   * already gone.
   */
  private EditJobActivity target;

  /**
   * This and the other view fields are kept only so unbind can reach the same views and detach
   * their listeners after the activity's fields are nulled.
   */
  private View viewChoiceJobRequirements;

  private View viewReleaseJob;

  private View viewSalaryScope;

  private View viewChoiceExperience;

  private View viewChoiceRecord;

  private View viewChoiceAge;

  private View viewChoiceWelfareTag;

  private View viewChoiceAddress;

  private View viewChoicePhone;

  private View viewPostTypeLayout;

  private View viewPostNameLayout;

  private View viewPostResumeLayout;

  /**
   * Uses the window's decor view as the search root, so every id must be somewhere in the
   * activity's content once setContentView has run.
   */
  @UiThread
  public EditJobActivity_ViewBinding(EditJobActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed sequence: each clickable row is found, cast, stored and given its listener
   * before the next view is looked up.
   */
  @UiThread
  public EditJobActivity_ViewBinding(final EditJobActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so the same found instance is both cast into the field and
    // given the listener.
    View view;
    // ButterKnife's findRequiredViewAsType throws IllegalStateException naming the quoted field
    // when the id is absent or the view is not a TextView.
    target.choiceState = Utils.findRequiredViewAsType(source, R.id.choiceState, "field 'choiceState'", TextView.class);
    target.triangle = Utils.findRequiredViewAsType(source, R.id.triangle, "field 'triangle'", ImageView.class);
    // Finds the view untyped first so the listener can be attached to it regardless of the field
    // type; the description string names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.choiceJobRequirements, "field 'choiceJobRequirements' and method 'onClick'");
    target.choiceJobRequirements = Utils.castView(view, R.id.choiceJobRequirements, "field 'choiceJobRequirements'", LinearLayout.class);
    viewChoiceJobRequirements = view;
    // ButterKnife's DebouncingOnClickListener ignores further debounced clicks until the main
    // thread re-enables it, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class calls this same method, so the activity's onClick must tell
        // the rows and the release button apart by v.getId().
        target.onClick(v);
      }
    });
    // A plain layout field with no listener, separate from the clickable choiceJobRequirements row
    // above.
    target.JobRequirements = Utils.findRequiredViewAsType(source, R.id.JobRequirements, "field 'JobRequirements'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.releaseJob, "field 'releaseJob' and method 'onClick'");
    target.releaseJob = Utils.castView(view, R.id.releaseJob, "field 'releaseJob'", Button.class);
    viewReleaseJob = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field name need not match the id: mSalary is filled from R.id.salary.
    target.mSalary = Utils.findRequiredViewAsType(source, R.id.salary, "field 'mSalary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.salaryScope, "field 'salaryScope' and method 'onClick'");
    target.salaryScope = Utils.castView(view, R.id.salaryScope, "field 'salaryScope'", RelativeLayout.class);
    viewSalaryScope = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.experience = Utils.findRequiredViewAsType(source, R.id.experience, "field 'experience'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choiceExperience, "field 'choiceExperience' and method 'onClick'");
    target.choiceExperience = Utils.castView(view, R.id.choiceExperience, "field 'choiceExperience'", RelativeLayout.class);
    viewChoiceExperience = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.record = Utils.findRequiredViewAsType(source, R.id.record, "field 'record'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choiceRecord, "field 'choiceRecord' and method 'onClick'");
    target.choiceRecord = Utils.castView(view, R.id.choiceRecord, "field 'choiceRecord'", RelativeLayout.class);
    viewChoiceRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choiceAge, "field 'choiceAge' and method 'onClick'");
    target.choiceAge = Utils.castView(view, R.id.choiceAge, "field 'choiceAge'", RelativeLayout.class);
    viewChoiceAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The label TextView and its clickable row are bound as a pair, as for the other selectors
    // here.
    target.WelfareTag = Utils.findRequiredViewAsType(source, R.id.WelfareTag, "field 'WelfareTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choiceWelfareTag, "field 'choiceWelfareTag' and method 'onClick'");
    target.choiceWelfareTag = Utils.castView(view, R.id.choiceWelfareTag, "field 'choiceWelfareTag'", RelativeLayout.class);
    viewChoiceWelfareTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choiceAddress, "field 'choiceAddress' and method 'onClick'");
    target.choiceAddress = Utils.castView(view, R.id.choiceAddress, "field 'choiceAddress'", RelativeLayout.class);
    viewChoiceAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choicePhone, "field 'choicePhone' and method 'onClick'");
    target.choicePhone = Utils.castView(view, R.id.choicePhone, "field 'choicePhone'", RelativeLayout.class);
    viewChoicePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Post type, name and resume each pair a display TextView with a clickable RelativeLayout that
    // also routes to onClick.
    target.mPostType = Utils.findRequiredViewAsType(source, R.id.mPostType, "field 'mPostType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.postTypeLayout, "field 'postTypeLayout' and method 'onClick'");
    target.postTypeLayout = Utils.castView(view, R.id.postTypeLayout, "field 'postTypeLayout'", RelativeLayout.class);
    viewPostTypeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPostName = Utils.findRequiredViewAsType(source, R.id.mPostName, "field 'mPostName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.postNameLayout, "field 'postNameLayout' and method 'onClick'");
    target.postNameLayout = Utils.castView(view, R.id.postNameLayout, "field 'postNameLayout'", RelativeLayout.class);
    viewPostNameLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mpostResume = Utils.findRequiredViewAsType(source, R.id.mpostResume, "field 'mpostResume'", TextView.class);
    view = Utils.findRequiredView(source, R.id.postResumeLayout, "field 'postResumeLayout' and method 'onClick'");
    target.postResumeLayout = Utils.castView(view, R.id.postResumeLayout, "field 'postResumeLayout'", RelativeLayout.class);
    viewPostResumeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The CheckBox and the title are bound without listeners, so their state is only read or set
    // by the activity itself.
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", CheckBox.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  /**
   * Must be called at most once; subclasses that override it must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditJobActivity target = this.target;
    // A second call finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even if a later step throws, a repeat call is still
    // rejected.
    this.target = null;

    // Nulling each field drops the activity's references to the views; any use of these fields
    // after unbind fails.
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

    // Removing the listeners drops the anonymous listeners, which hold the final target, from the
    // views so the views no longer reach the activity.
    viewChoiceJobRequirements.setOnClickListener(null);
    viewChoiceJobRequirements = null;
    viewReleaseJob.setOnClickListener(null);
    viewReleaseJob = null;
    viewSalaryScope.setOnClickListener(null);
    viewSalaryScope = null;
    viewChoiceExperience.setOnClickListener(null);
    viewChoiceExperience = null;
    viewChoiceRecord.setOnClickListener(null);
    viewChoiceRecord = null;
    viewChoiceAge.setOnClickListener(null);
    viewChoiceAge = null;
    viewChoiceWelfareTag.setOnClickListener(null);
    viewChoiceWelfareTag = null;
    viewChoiceAddress.setOnClickListener(null);
    viewChoiceAddress = null;
    viewChoicePhone.setOnClickListener(null);
    viewChoicePhone = null;
    viewPostTypeLayout.setOnClickListener(null);
    viewPostTypeLayout = null;
    viewPostNameLayout.setOnClickListener(null);
    viewPostNameLayout = null;
    viewPostResumeLayout.setOnClickListener(null);
    viewPostResumeLayout = null;
  }
}
