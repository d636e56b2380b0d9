/*
 * Looks up the personal-information screen's views by id and stores them in the activity's fields.
 * It routes clicks on the name, phone, post and gender rows and on the company logo to the
 * activity's single onClick method. The binder keeps its own reference to each clickable view so
 * that unbind can detach their listeners. unbind nulls every bound field. A second call to unbind
 * throws.
 */
package in.mc.recruit.main.business.personalinformation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dj.basemodule.view.HasRoundImageView;

import in.mc.recruit.R;

public class BPersonalInformationActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind. Null here means the bindings are already
   * cleared, so a repeat unbind fails fast.
   */
  private BPersonalInformationActivity target;

  /**
   * These view references are kept apart from the target's fields so unbind can still reach the
   * views to remove listeners after the target's fields are nulled.
   */
  private View nameLayoutView;

  private View phoneLayoutView;

  private View postLayoutView;

  private View genderLayoutView;

  private View companyLogoView;

  @UiThread
  public BPersonalInformationActivity_ViewBinding(BPersonalInformationActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window. The activity's content must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BPersonalInformationActivity_ViewBinding(BPersonalInformationActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, with the quoted description, when the
    // id is missing or the view has the wrong type.
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    View view;
    // Clickable views are fetched once as a plain View. The same instance then fills the typed
    // field and receives the listener.
    view = Utils.findRequiredView(source, R.id.mNameLayout, "field 'mNameLayout' and method 'onClick'");
    target.mNameLayout = Utils.castView(view, R.id.mNameLayout, "field 'mNameLayout'", RelativeLayout.class);
    nameLayoutView = view;
    // The debouncing listener drops a click that arrives before the main thread re-enables clicks.
    // That flag is shared by all such listeners, so quick taps on two rows fire only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The birthday row is bound without a listener, so taps on it never reach onClick through this
    // binder.
    target.mBirthday = Utils.findRequiredViewAsType(source, R.id.mBirthday, "field 'mBirthday'", TextView.class);
    target.mBirthdayLayout = Utils.findRequiredViewAsType(source, R.id.mBirthdayLayout, "field 'mBirthdayLayout'", RelativeLayout.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.mPhone, "field 'mPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mPhoneLayout, "field 'mPhoneLayout' and method 'onClick'");
    target.mPhoneLayout = Utils.castView(view, R.id.mPhoneLayout, "field 'mPhoneLayout'", RelativeLayout.class);
    phoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mPost = Utils.findRequiredViewAsType(source, R.id.mPost, "field 'mPost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mPostLayout, "field 'mPostLayout' and method 'onClick'");
    target.mPostLayout = Utils.castView(view, R.id.mPostLayout, "field 'mPostLayout'", RelativeLayout.class);
    postLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mSex = Utils.findRequiredViewAsType(source, R.id.mSex, "field 'mSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mGenderLayout, "field 'mGenderLayout' and method 'onClick'");
    target.mGenderLayout = Utils.castView(view, R.id.mGenderLayout, "field 'mGenderLayout'", RelativeLayout.class);
    genderLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // All five listeners pass the clicked view to the same onClick, so the activity must tell the
    // rows and the logo apart from that argument.
    view = Utils.findRequiredView(source, R.id.companyLogo, "field 'companyLogo' and method 'onClick'");
    target.companyLogo = Utils.castView(view, R.id.companyLogo, "field 'companyLogo'", HasRoundImageView.class);
    companyLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BPersonalInformationActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target before the field writes is what makes a second unbind throw instead of
    // running again.
    this.target = null;

    target.mName = null;
    target.mNameLayout = null;
    target.mBirthday = null;
    target.mBirthdayLayout = null;
    target.mPhone = null;
    target.mPhoneLayout = null;
    target.mPost = null;
    target.mPostLayout = null;
    target.mSex = null;
    target.mGenderLayout = null;
    target.companyLogo = null;

    // Removing each listener drops the anonymous listener's hold on the activity through the view.
    nameLayoutView.setOnClickListener(null);
    nameLayoutView = null;
    phoneLayoutView.setOnClickListener(null);
    phoneLayoutView = null;
    postLayoutView.setOnClickListener(null);
    postLayoutView = null;
    genderLayoutView.setOnClickListener(null);
    genderLayoutView = null;
    companyLogoView.setOnClickListener(null);
    companyLogoView = null;
  }
}
