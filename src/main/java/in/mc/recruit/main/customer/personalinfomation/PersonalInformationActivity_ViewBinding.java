/*
 * Wires PersonalInformationActivity's views to its fields and sends clicks on its nine clickable
 * views (name, phone, avatar, gender, birthday, education, start-work time, current address and
 * native place) to the activity's one onClick, using ButterKnife helpers. The two-argument
 * constructor looks up each id in the given root view, casts it, and stores it in the activity.
 * For each clickable view it also keeps the view in a private field and attaches a debouncing
 * listener. unbind must run once, after binding: it clears the activity's fields and removes every
 * listener through those kept views, and a second call throws.
 */
package in.mc.recruit.main.customer.personalinfomation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import in.mc.recruit.R;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, and a null value is how a repeated unbind is
   * detected.
   */
  private PersonalInformationActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the eight View fields below serve
   * the same purpose for their views.
   */
  private View nameLayoutView;

  private View phoneLayoutView;

  private View userFaceView;

  private View genderLayoutView;

  private View birthdayLayoutView;

  private View educationLayoutView;

  private View startWorkTimeLayoutView;

  private View nowAddressLayoutView;

  private View nativeplaceLayoutView;

  @UiThread
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    // Binds against the window's decor view, so each id is searched in the whole activity layout;
    // the content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, because the raw view is needed both for the cast into the
    // activity field and for attaching the listener.
    View view;
    // The required lookups throw if an id is absent or the view has a different type, so a layout
    // change that drops or retypes any of these ids fails here instead of leaving a null field.
    target.tvmName = Utils.findRequiredViewAsType(source, R.id.tvmName, "field 'tvmName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mNameLayout, "field 'mNameLayout' and method 'onClick'");
    target.mNameLayout = Utils.castView(view, R.id.mNameLayout, "field 'mNameLayout'", RelativeLayout.class);
    nameLayoutView = view;
    // The debouncing listener suppresses quick repeat clicks and forwards the clicked view, so the
    // activity's onClick can tell the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPhoneLayout, "field 'mPhoneLayout' and method 'onClick'");
    target.mPhoneLayout = Utils.castView(view, R.id.mPhoneLayout, "field 'mPhoneLayout'", RelativeLayout.class);
    phoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The avatar is the only clickable view cast to CircleImageView instead of RelativeLayout.
    view = Utils.findRequiredView(source, R.id.mUserFace, "field 'mUserFace' and method 'onClick'");
    target.mUserFace = Utils.castView(view, R.id.mUserFace, "field 'mUserFace'", CircleImageView.class);
    userFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mGender = Utils.findRequiredViewAsType(source, R.id.mGender, "field 'mGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mGenderLayout, "field 'mGenderLayout' and method 'onClick'");
    target.mGenderLayout = Utils.castView(view, R.id.mGenderLayout, "field 'mGenderLayout'", RelativeLayout.class);
    genderLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBirthday = Utils.findRequiredViewAsType(source, R.id.mBirthday, "field 'mBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mBirthdayLayout, "field 'mBirthdayLayout' and method 'onClick'");
    target.mBirthdayLayout = Utils.castView(view, R.id.mBirthdayLayout, "field 'mBirthdayLayout'", RelativeLayout.class);
    birthdayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mPhone is bound here, apart from its mPhoneLayout row; order is irrelevant because each
    // lookup is independent of the others.
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.mPhone, "field 'mPhone'", TextView.class);
    target.mEducation = Utils.findRequiredViewAsType(source, R.id.mEducation, "field 'mEducation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mEducationLayout, "field 'mEducationLayout' and method 'onClick'");
    target.mEducationLayout = Utils.castView(view, R.id.mEducationLayout, "field 'mEducationLayout'", RelativeLayout.class);
    educationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mStartWorkTime = Utils.findRequiredViewAsType(source, R.id.mStartWorkTime, "field 'mStartWorkTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mStartWorkTimeLayout, "field 'mStartWorkTimeLayout' and method 'onClick'");
    target.mStartWorkTimeLayout = Utils.castView(view, R.id.mStartWorkTimeLayout, "field 'mStartWorkTimeLayout'", RelativeLayout.class);
    startWorkTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mNowAddress = Utils.findRequiredViewAsType(source, R.id.mNowAddress, "field 'mNowAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mNowAddressLayout, "field 'mNowAddressLayout' and method 'onClick'");
    target.mNowAddressLayout = Utils.castView(view, R.id.mNowAddressLayout, "field 'mNowAddressLayout'", RelativeLayout.class);
    nowAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mNativeplace = Utils.findRequiredViewAsType(source, R.id.mNativeplace, "field 'mNativeplace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mNativeplaceLayout, "field 'mNativeplaceLayout' and method 'onClick'");
    target.mNativeplaceLayout = Utils.castView(view, R.id.mNativeplaceLayout, "field 'mNativeplaceLayout'", RelativeLayout.class);
    nativeplaceLayoutView = view;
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
    // The field is copied to a local so it can be nulled before cleanup runs; a null field means
    // unbind already ran, and the method throws.
    PersonalInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the activity holds no references to these views, and reading any of these
    // fields gives null.
    target.tvmName = null;
    target.mNameLayout = null;
    target.mPhoneLayout = null;
    target.mUserFace = null;
    target.mGender = null;
    target.mGenderLayout = null;
    target.mBirthday = null;
    target.mBirthdayLayout = null;
    target.mPhone = null;
    target.mEducation = null;
    target.mEducationLayout = null;
    target.mStartWorkTime = null;
    target.mStartWorkTimeLayout = null;
    target.mNowAddress = null;
    target.mNowAddressLayout = null;
    target.mNativeplace = null;
    target.mNativeplaceLayout = null;

    // Removing each listener drops the anonymous listener that holds the activity, so views that
    // outlive the binding no longer reference it.
    nameLayoutView.setOnClickListener(null);
    nameLayoutView = null;
    phoneLayoutView.setOnClickListener(null);
    phoneLayoutView = null;
    userFaceView.setOnClickListener(null);
    userFaceView = null;
    genderLayoutView.setOnClickListener(null);
    genderLayoutView = null;
    birthdayLayoutView.setOnClickListener(null);
    birthdayLayoutView = null;
    educationLayoutView.setOnClickListener(null);
    educationLayoutView = null;
    startWorkTimeLayoutView.setOnClickListener(null);
    startWorkTimeLayoutView = null;
    nowAddressLayoutView.setOnClickListener(null);
    nowAddressLayoutView = null;
    nativeplaceLayoutView.setOnClickListener(null);
    nativeplaceLayoutView = null;
  }
}
