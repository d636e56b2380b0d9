/*
 * Generated ButterKnife binder that connects HandoverPhoneActivity's annotated fields and click
 * handler to its layout. The constructor finds each view by id, casts it into the matching field
 * and wires both buttons to the activity's onClick; unbind clears the fields and listeners and may
 * run only once.
 */
package in.mc.recruit.main.business.editphone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class HandoverPhoneActivity_ViewBinding implements Unbinder {
  private HandoverPhoneActivity target;

  private View sendCodeView;

  private View commitView;

  @UiThread
  public HandoverPhoneActivity_ViewBinding(HandoverPhoneActivity target) {
    // With no source view, lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandoverPhoneActivity_ViewBinding(final HandoverPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.currentMobile = Utils.findRequiredViewAsType(source, R.id.currentMobile, "field 'currentMobile'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    // Throws, naming the field and method from this string, when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.mBtnSendCode, "field 'mBtnSendCode' and method 'onClick'");
    target.mBtnSendCode = Utils.castView(view, R.id.mBtnSendCode, "field 'mBtnSendCode'", Button.class);
    sendCodeView = view;
    // The debouncing listener drops repeat clicks that come before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", Button.class);
    commitView = view;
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
    HandoverPhoneActivity target = this.target;
    // target doubles as the "still bound" flag, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentMobile = null;
    target.etPhone = null;
    target.code = null;
    target.mBtnSendCode = null;
    target.btnCommit = null;

    // Listeners are removed so the views stop calling back into the activity.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
