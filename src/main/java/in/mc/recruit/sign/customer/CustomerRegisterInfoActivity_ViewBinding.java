/*
 * Connects the customer registration info activity's fields and click handlers to its layout.
 * Seven views get debounced click listeners. The avatar, head image layout, birthday, education
 * and work start time rows each call their own handler. The address row and the next button both
 * call onClick with the clicked view, so that method must tell them apart by the view it receives.
 * Each clickable view is kept in its own field so that unbind can remove its listener.
 */
package in.mc.recruit.sign.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import in.mc.recruit.R;

public class CustomerRegisterInfoActivity_ViewBinding implements Unbinder {
  private CustomerRegisterInfoActivity target;

  private View faceView;

  private View nowAddressLayoutView;

  private View nextView;

  private View headImageLayoutView;

  private View birthdayLayoutView;

  private View educationLayoutView;

  private View startWorkTimeLayoutView;

  @UiThread
  public CustomerRegisterInfoActivity_ViewBinding(CustomerRegisterInfoActivity target) {
    // Lookups start from the window's decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerRegisterInfoActivity_ViewBinding(final CustomerRegisterInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is absent or the view's type does not match, and the quoted
    // text is used in the message.
    target.mBirthday = Utils.findRequiredViewAsType(source, R.id.mBirthday, "field 'mBirthday'", TextView.class);
    target.mEducation = Utils.findRequiredViewAsType(source, R.id.mEducation, "field 'mEducation'", TextView.class);
    target.mStartWorkTime = Utils.findRequiredViewAsType(source, R.id.mStartWorkTime, "field 'mStartWorkTime'", TextView.class);
    // For a view that is both a field and a click target, one lookup is followed by castView, so
    // the listener, the activity field and faceView all refer to the same view object.
    view = Utils.findRequiredView(source, R.id.circleImageView, "field 'circleImageView' and method 'onUserFaceClick'");
    target.circleImageView = Utils.castView(view, R.id.circleImageView, "field 'circleImageView'", CircleImageView.class);
    faceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserFaceClick();
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", EditText.class);
    target.btnChoiceMan = Utils.findRequiredViewAsType(source, R.id.btnChoiceMan, "field 'btnChoiceMan'", RadioButton.class);
    target.btnChoiceWoman = Utils.findRequiredViewAsType(source, R.id.btnChoiceWoman, "field 'btnChoiceWoman'", RadioButton.class);
    target.mNowAddress = Utils.findRequiredViewAsType(source, R.id.mNowAddress, "field 'mNowAddress'", TextView.class);
    // The address row and the next button share onClick, which receives the clicked view as p0.
    view = Utils.findRequiredView(source, R.id.mNowAddressLayout, "field 'mNowAddressLayout' and method 'onClick'");
    target.mNowAddressLayout = Utils.castView(view, R.id.mNowAddressLayout, "field 'mNowAddressLayout'", RelativeLayout.class);
    nowAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvToNext, "field 'mIvToNext' and method 'onClick'");
    target.mIvToNext = Utils.castView(view, R.id.mIvToNext, "field 'mIvToNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // editHead is bound only as a field and gets no click handler.
    target.editHead = Utils.findRequiredViewAsType(source, R.id.editHead, "field 'editHead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mHeadImageLayout, "field 'mHeadImageLayout' and method 'onUserHeadClick'");
    target.mHeadImageLayout = Utils.castView(view, R.id.mHeadImageLayout, "field 'mHeadImageLayout'", RelativeLayout.class);
    headImageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserHeadClick();
      }
    });
    // The birthday, education and start time rows have click handlers but no activity field; the
    // views are kept only here for unbind.
    view = Utils.findRequiredView(source, R.id.mBirthdayLayout, "method 'onBirthdayClick'");
    birthdayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mEducationLayout, "method 'onEducationClick'");
    educationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEducationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mStartWorkTimeLayout, "method 'onStartWorkTimeClick'");
    startWorkTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartWorkTimeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerRegisterInfoActivity target = this.target;
    // A second unbind throws instead of clearing again; the binding's own target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views bound as fields are cleared in the activity; the method-only rows have no
    // field to clear.
    target.mBirthday = null;
    target.mEducation = null;
    target.mStartWorkTime = null;
    target.circleImageView = null;
    target.mName = null;
    target.btnChoiceMan = null;
    target.btnChoiceWoman = null;
    target.mNowAddress = null;
    target.mNowAddressLayout = null;
    target.mIvToNext = null;
    target.editHead = null;
    target.mHeadImageLayout = null;

    // Each listener is removed before its view is dropped, so the views stop referencing the
    // activity through the anonymous classes.
    faceView.setOnClickListener(null);
    faceView = null;
    nowAddressLayoutView.setOnClickListener(null);
    nowAddressLayoutView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    headImageLayoutView.setOnClickListener(null);
    headImageLayoutView = null;
    birthdayLayoutView.setOnClickListener(null);
    birthdayLayoutView = null;
    educationLayoutView.setOnClickListener(null);
    educationLayoutView = null;
    startWorkTimeLayoutView.setOnClickListener(null);
    startWorkTimeLayoutView = null;
  }
}
