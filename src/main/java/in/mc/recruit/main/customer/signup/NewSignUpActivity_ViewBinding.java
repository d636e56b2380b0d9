/*
 * Binds the sign-up screen's views into fields of a NewSignUpActivity and sends clicks on its row
 * layouts, back control and submit button to the activity's single onClick(View) method.
 * Construction looks up each view by id under a root view, casts it to the field's declared type
 * and stores it on the target; Butter Knife's Utils fails with a message built from the quoted
 * field description when an id is missing or the type does not match. Each clickable view is also
 * kept in a private field of this binder so that unbind can detach its listener. unbind is meant
 * to run once, after which every bound field and stored view is null, and a second call throws
 * IllegalStateException.
 */
package in.mc.recruit.main.customer.signup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dj.basemodule.view.HasRoundImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import in.mc.recruit.R;

/**
 * Implements Butter Knife's Unbinder, so the owner keeps this object and calls unbind when the
 * activity's views should be released.
 */
public class NewSignUpActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null in unbind, which is how a repeated
   * unbind is detected.
   */
  private NewSignUpActivity target;

  /**
   * Each of the fourteen View fields below holds a view that received a click listener, kept only
   * so unbind can remove that listener without looking the view up again.
   */
  private View xueLiLayoutView;

  private View hopeSalaryLayoutView;

  private View backView;

  private View faceLayoutView;

  private View nickNameLayoutView;

  private View genderLayoutView;

  private View birthdayLayoutView;

  private View nameLayoutView;

  private View hopeWorkLayoutView;

  private View hopeCityLayoutView;

  private View nowWorkLayoutView;

  private View homeLayoutView;

  private View userIntroLayoutView;

  private View signUpMeetView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the required lookups below fail.
   */
  @UiThread
  public NewSignUpActivity_ViewBinding(NewSignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source can be any view that contains every id below; a view that only exists in another
   * layout makes construction fail part way, leaving earlier fields already assigned on the
   * target.
   */
  @UiThread
  public NewSignUpActivity_ViewBinding(final NewSignUpActivity target, View source) {
    this.target = target;

    // Reused for every clickable view, so the same instance is first stored in the typed field and
    // then given its listener.
    View view;
    target.companyLogo = Utils.findRequiredViewAsType(source, R.id.companyLogo, "field 'companyLogo'", HasRoundImageView.class);
    target.workName = Utils.findRequiredViewAsType(source, R.id.workName, "field 'workName'", TextView.class);
    target.tvMyXueLi = Utils.findRequiredViewAsType(source, R.id.tvMyXueLi, "field 'tvMyXueLi'", TextView.class);
    // Looked up untyped first and cast afterwards; the description names both the field and
    // onClick, so a failure points at this binding.
    view = Utils.findRequiredView(source, R.id.mXueLiLayout, "field 'mXueLiLayout' and method 'onClick'");
    target.mXueLiLayout = Utils.castView(view, R.id.mXueLiLayout, "field 'mXueLiLayout'", RelativeLayout.class);
    xueLiLayoutView = view;
    // DebouncingOnClickListener uses a flag shared by all its instances, so once a tap is handled,
    // further taps on any bound view are dropped until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound view calls this same method, so the activity must tell them apart, for
        // example by v.getId().
        target.onClick(v);
      }
    });
    target.mHopeSalary = Utils.findRequiredViewAsType(source, R.id.mHopeSalary, "field 'mHopeSalary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mHopeSalaryLayout, "field 'mHopeSalaryLayout' and method 'onClick'");
    target.mHopeSalaryLayout = Utils.castView(view, R.id.mHopeSalaryLayout, "field 'mHopeSalaryLayout'", RelativeLayout.class);
    hopeSalaryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back control is a RelativeLayout rather than a button, yet it is wired the same way and
    // reaches the same onClick.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivUserFace = Utils.findRequiredViewAsType(source, R.id.ivUserFace, "field 'ivUserFace'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.mFaceLayout, "field 'mFaceLayout' and method 'onClick'");
    target.mFaceLayout = Utils.castView(view, R.id.mFaceLayout, "field 'mFaceLayout'", RelativeLayout.class);
    faceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNickNameTitle = Utils.findRequiredViewAsType(source, R.id.tvNickNameTitle, "field 'tvNickNameTitle'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mNickNameLayout, "field 'mNickNameLayout' and method 'onClick'");
    target.mNickNameLayout = Utils.castView(view, R.id.mNickNameLayout, "field 'mNickNameLayout'", RelativeLayout.class);
    nickNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mGenderLayout, "field 'mGenderLayout' and method 'onClick'");
    target.mGenderLayout = Utils.castView(view, R.id.mGenderLayout, "field 'mGenderLayout'", RelativeLayout.class);
    genderLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mBirthdayLayout, "field 'mBirthdayLayout' and method 'onClick'");
    target.mBirthdayLayout = Utils.castView(view, R.id.mBirthdayLayout, "field 'mBirthdayLayout'", RelativeLayout.class);
    birthdayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvUser and tvNowAddress are display-only; the tap target for this row is mNameLayout, bound
    // next.
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tvUser, "field 'tvUser'", TextView.class);
    target.tvNowAddress = Utils.findRequiredViewAsType(source, R.id.tvNowAddress, "field 'tvNowAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mNameLayout, "field 'mNameLayout' and method 'onClick'");
    target.mNameLayout = Utils.castView(view, R.id.mNameLayout, "field 'mNameLayout'", RelativeLayout.class);
    nameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHopeWork = Utils.findRequiredViewAsType(source, R.id.tvHopeWork, "field 'tvHopeWork'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mHopeWorkLayout, "field 'mHopeWorkLayout' and method 'onClick'");
    target.mHopeWorkLayout = Utils.castView(view, R.id.mHopeWorkLayout, "field 'mHopeWorkLayout'", RelativeLayout.class);
    hopeWorkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHopeCityTitle = Utils.findRequiredViewAsType(source, R.id.tvHopeCityTitle, "field 'tvHopeCityTitle'", TextView.class);
    target.tvHopeCity = Utils.findRequiredViewAsType(source, R.id.tvHopeCity, "field 'tvHopeCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mHopeCityLayout, "field 'mHopeCityLayout' and method 'onClick'");
    target.mHopeCityLayout = Utils.castView(view, R.id.mHopeCityLayout, "field 'mHopeCityLayout'", RelativeLayout.class);
    hopeCityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNowWork = Utils.findRequiredViewAsType(source, R.id.tvNowWork, "field 'tvNowWork'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mNowWorkLayout, "field 'mNowWorkLayout' and method 'onClick'");
    target.mNowWorkLayout = Utils.castView(view, R.id.mNowWorkLayout, "field 'mNowWorkLayout'", RelativeLayout.class);
    nowWorkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHomeAddress = Utils.findRequiredViewAsType(source, R.id.tvHomeAddress, "field 'tvHomeAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mHomeLayout, "field 'mHomeLayout' and method 'onClick'");
    target.mHomeLayout = Utils.castView(view, R.id.mHomeLayout, "field 'mHomeLayout'", RelativeLayout.class);
    homeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvUserIntro = Utils.findRequiredViewAsType(source, R.id.tvUserIntro, "field 'tvUserIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mUserIntroLayout, "field 'mUserIntroLayout' and method 'onClick'");
    target.mUserIntroLayout = Utils.castView(view, R.id.mUserIntroLayout, "field 'mUserIntroLayout'", RelativeLayout.class);
    userIntroLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.signUpMeet, "field 'signUpMeet' and method 'onClick'");
    // Unlike the other clickable rows, which are cast to RelativeLayout, this one is cast to
    // Button, so the layout must declare a Button or a subclass under this id.
    target.signUpMeet = Utils.castView(view, R.id.signUpMeet, "field 'signUpMeet'", Button.class);
    signUpMeetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reads target into a local first so the guard, the reset and the field clearing all use the
   * same reference.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewSignUpActivity target = this.target;
    // A second call finds target already null and throws here instead of failing on the
    // already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not read any bound field, since all of them are null until a
    // new binder is created.
    target.companyLogo = null;
    target.workName = null;
    target.tvMyXueLi = null;
    target.mXueLiLayout = null;
    target.mHopeSalary = null;
    target.mHopeSalaryLayout = null;
    target.back = null;
    target.ivUserFace = null;
    target.mFaceLayout = null;
    target.tvNickNameTitle = null;
    target.tvNickName = null;
    target.mNickNameLayout = null;
    target.tvGender = null;
    target.mGenderLayout = null;
    target.tvBirthday = null;
    target.mBirthdayLayout = null;
    target.tvUser = null;
    target.tvNowAddress = null;
    target.mNameLayout = null;
    target.tvHopeWork = null;
    target.mHopeWorkLayout = null;
    target.tvHopeCityTitle = null;
    target.tvHopeCity = null;
    target.mHopeCityLayout = null;
    target.tvNowWork = null;
    target.mNowWorkLayout = null;
    target.tvHomeAddress = null;
    target.mHomeLayout = null;
    target.tvUserIntro = null;
    target.mUserIntroLayout = null;
    target.signUpMeet = null;

    // Each anonymous listener captured the final target parameter, so removing it stops a view
    // that outlives the activity from keeping that activity reachable.
    xueLiLayoutView.setOnClickListener(null);
    xueLiLayoutView = null;
    hopeSalaryLayoutView.setOnClickListener(null);
    hopeSalaryLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    faceLayoutView.setOnClickListener(null);
    faceLayoutView = null;
    nickNameLayoutView.setOnClickListener(null);
    nickNameLayoutView = null;
    genderLayoutView.setOnClickListener(null);
    genderLayoutView = null;
    birthdayLayoutView.setOnClickListener(null);
    birthdayLayoutView = null;
    nameLayoutView.setOnClickListener(null);
    nameLayoutView = null;
    hopeWorkLayoutView.setOnClickListener(null);
    hopeWorkLayoutView = null;
    hopeCityLayoutView.setOnClickListener(null);
    hopeCityLayoutView = null;
    nowWorkLayoutView.setOnClickListener(null);
    nowWorkLayoutView = null;
    homeLayoutView.setOnClickListener(null);
    homeLayoutView = null;
    userIntroLayoutView.setOnClickListener(null);
    userIntroLayoutView = null;
    signUpMeetView.setOnClickListener(null);
    signUpMeetView = null;
  }
}
