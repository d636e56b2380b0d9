/*
 * Wires PersonalResumeActivity's layout into the activity. The constructor fills thirty-one view
 * fields on the target, and eleven of them also get a click listener that forwards to the single
 * target.onClick(View), which must tell them apart by the view passed in. Lookups run in order
 * against one source view; the first id that is missing or has the wrong type throws and leaves
 * the fields assigned before it set. unbind() reverses this once: it clears the target's fields,
 * then detaches each listener, and a second call throws IllegalStateException.
 */
package in.mc.recruit.main.customer.personalresume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import in.mc.recruit.R;

public class PersonalResumeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and used as the marker that unbinding has already
   * happened.
   */
  private PersonalResumeActivity target;

  /**
   * Each of the eleven clickable views is kept in its own field so unbind can reach it to remove
   * its listener after target has been dropped.
   */
  private View viewPersonalInformation;

  private View viewHopeWork;

  private View viewHopeSalaryLayout;

  private View viewHopeCityLayout;

  private View viewWorkExperience;

  private View viewPersonalResumeLayout;

  private View viewUserPhotoLayout;

  private View viewOpenResume;

  private View viewWorkDetailLayout;

  private View viewAddWorkDetailLayout;

  private View viewWorkStateLayout;

  @UiThread
  public PersonalResumeActivity_ViewBinding(PersonalResumeActivity target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // view; otherwise the first required lookup, mUserFace, throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalResumeActivity_ViewBinding(final PersonalResumeActivity target, View source) {
    this.target = target;

    // Reused for each click-bound view: it holds the raw View between findRequiredView and
    // castView, so one object gets both the typed field and the listener.
    View view;
    // Views with no click handling are looked up and cast in one step; the description string
    // names the field in the exception when the id is absent or the type does not match.
    target.mUserFace = Utils.findRequiredViewAsType(source, R.id.mUserFace, "field 'mUserFace'", CircleImageView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.schooling = Utils.findRequiredViewAsType(source, R.id.schooling, "field 'schooling'", TextView.class);
    target.workYear = Utils.findRequiredViewAsType(source, R.id.workYear, "field 'workYear'", TextView.class);
    target.telePhone = Utils.findRequiredViewAsType(source, R.id.telePhone, "field 'telePhone'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.mHopeSalary = Utils.findRequiredViewAsType(source, R.id.mHopeSalary, "field 'mHopeSalary'", TextView.class);
    target.mHopeCity = Utils.findRequiredViewAsType(source, R.id.mHopeCity, "field 'mHopeCity'", TextView.class);
    target.personalResume = Utils.findRequiredViewAsType(source, R.id.personalResume, "field 'personalResume'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.jobRecyclerView = Utils.findRequiredViewAsType(source, R.id.jobRecyclerView, "field 'jobRecyclerView'", RecyclerView.class);
    target.workExperienceRv = Utils.findRequiredViewAsType(source, R.id.workExperienceRv, "field 'workExperienceRv'", RecyclerView.class);
    // Click-bound views use a two-step lookup so that a missing-id error names both the field and
    // the onClick method it feeds.
    view = Utils.findRequiredView(source, R.id.PersonalInformation, "field 'PersonalInformation' and method 'onClick'");
    target.PersonalInformation = Utils.castView(view, R.id.PersonalInformation, "field 'PersonalInformation'", RelativeLayout.class);
    viewPersonalInformation = view;
    // Every listener calls the same target.onClick. ButterKnife's debouncing base is shared by all
    // its click listeners, so after any one fires, further clicks on these views are ignored until
    // the main thread has moved on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hopeWork, "field 'hopeWork' and method 'onClick'");
    target.hopeWork = Utils.castView(view, R.id.hopeWork, "field 'hopeWork'", RelativeLayout.class);
    viewHopeWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mHopeSalaryLayout, "field 'mHopeSalaryLayout' and method 'onClick'");
    target.mHopeSalaryLayout = Utils.castView(view, R.id.mHopeSalaryLayout, "field 'mHopeSalaryLayout'", RelativeLayout.class);
    viewHopeSalaryLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mHopeCityLayout, "field 'mHopeCityLayout' and method 'onClick'");
    target.mHopeCityLayout = Utils.castView(view, R.id.mHopeCityLayout, "field 'mHopeCityLayout'", RelativeLayout.class);
    viewHopeCityLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.workExperience, "field 'workExperience' and method 'onClick'");
    target.workExperience = Utils.castView(view, R.id.workExperience, "field 'workExperience'", RelativeLayout.class);
    viewWorkExperience = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.personalResumeLayout, "field 'personalResumeLayout' and method 'onClick'");
    target.personalResumeLayout = Utils.castView(view, R.id.personalResumeLayout, "field 'personalResumeLayout'", LinearLayout.class);
    viewPersonalResumeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // photoRv is bound with no listener, so unbind clears it only in the field block and not in
    // the listener block.
    target.photoRv = Utils.findRequiredViewAsType(source, R.id.photoRv, "field 'photoRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.userPhotoLayout, "field 'userPhotoLayout' and method 'onClick'");
    target.userPhotoLayout = Utils.castView(view, R.id.userPhotoLayout, "field 'userPhotoLayout'", RelativeLayout.class);
    viewUserPhotoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.openResume, "field 'openResume' and method 'onClick'");
    target.openResume = Utils.castView(view, R.id.openResume, "field 'openResume'", TextView.class);
    viewOpenResume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Unlike openResume above, openResumeLayout gets no listener here, so this class never passes
    // it to onClick.
    target.openResumeLayout = Utils.findRequiredViewAsType(source, R.id.openResumeLayout, "field 'openResumeLayout'", LinearLayout.class);
    // The three tag TextViews are display-only and are nulled in unbind like the other fields.
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tvTag1, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tvTag2, "field 'tvTag2'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.workDetailLayout, "field 'workDetailLayout' and method 'onClick'");
    target.workDetailLayout = Utils.castView(view, R.id.workDetailLayout, "field 'workDetailLayout'", RelativeLayout.class);
    viewWorkDetailLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addWorkDetailLayout, "field 'addWorkDetailLayout' and method 'onClick'");
    target.addWorkDetailLayout = Utils.castView(view, R.id.addWorkDetailLayout, "field 'addWorkDetailLayout'", LinearLayout.class);
    viewAddWorkDetailLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // workHistoryRv and workState are display-only; clicks for this row come through
    // workStateLayout below.
    target.workHistoryRv = Utils.findRequiredViewAsType(source, R.id.workHistoryRv, "field 'workHistoryRv'", RecyclerView.class);
    target.workState = Utils.findRequiredViewAsType(source, R.id.workState, "field 'workState'", TextView.class);
    // The last lookup; once it returns, all thirty-one fields are set and all eleven listeners are
    // attached.
    view = Utils.findRequiredView(source, R.id.workStateLayout, "field 'workStateLayout' and method 'onClick'");
    target.workStateLayout = Utils.castView(view, R.id.workStateLayout, "field 'workStateLayout'", RelativeLayout.class);
    viewWorkStateLayout = view;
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
    PersonalResumeActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // Nulling each field lets the discarded view tree be collected even while the activity object
    // is still referenced.
    target.mUserFace = null;
    target.sex = null;
    target.age = null;
    target.schooling = null;
    target.workYear = null;
    target.telePhone = null;
    target.city = null;
    target.mHopeSalary = null;
    target.mHopeCity = null;
    target.personalResume = null;
    target.mName = null;
    target.jobRecyclerView = null;
    target.workExperienceRv = null;
    target.PersonalInformation = null;
    target.hopeWork = null;
    target.mHopeSalaryLayout = null;
    target.mHopeCityLayout = null;
    target.workExperience = null;
    target.personalResumeLayout = null;
    target.photoRv = null;
    target.userPhotoLayout = null;
    target.openResume = null;
    target.openResumeLayout = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvTag = null;
    target.workDetailLayout = null;
    target.addWorkDetailLayout = null;
    target.workHistoryRv = null;
    target.workState = null;
    target.workStateLayout = null;

    // Each anonymous listener captures the final target, so the listeners are removed to stop the
    // views from keeping the activity reachable; the view fields are then nulled as well.
    viewPersonalInformation.setOnClickListener(null);
    viewPersonalInformation = null;
    viewHopeWork.setOnClickListener(null);
    viewHopeWork = null;
    viewHopeSalaryLayout.setOnClickListener(null);
    viewHopeSalaryLayout = null;
    viewHopeCityLayout.setOnClickListener(null);
    viewHopeCityLayout = null;
    viewWorkExperience.setOnClickListener(null);
    viewWorkExperience = null;
    viewPersonalResumeLayout.setOnClickListener(null);
    viewPersonalResumeLayout = null;
    viewUserPhotoLayout.setOnClickListener(null);
    viewUserPhotoLayout = null;
    viewOpenResume.setOnClickListener(null);
    viewOpenResume = null;
    viewWorkDetailLayout.setOnClickListener(null);
    viewWorkDetailLayout = null;
    viewAddWorkDetailLayout.setOnClickListener(null);
    viewAddWorkDetailLayout = null;
    viewWorkStateLayout.setOnClickListener(null);
    viewWorkStateLayout = null;
  }
}
