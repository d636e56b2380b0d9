/*
 * Attaches the phone-change screen's views to the activity's fields. The send-code and commit
 * buttons get listeners that both call the activity's single onClick. References to those two
 * buttons are also stored here so unbind can remove their listeners again after nulling the
 * fields. unbind may run only once.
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

public class BEditPhoneActivity_ViewBinding implements Unbinder {
  private BEditPhoneActivity target;

  /**
   * Kept only so unbind can detach the listeners from the same two button instances.
   */
  private View viewSendCode;

  private View viewCommit;

  @UiThread
  public BEditPhoneActivity_ViewBinding(BEditPhoneActivity target) {
    // Uses the decor view as the search root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BEditPhoneActivity_ViewBinding(final BEditPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.currentMobile = Utils.findRequiredViewAsType(source, R.id.currentMobile, "field 'currentMobile'", TextView.class);
    // The view is found untyped, cast into the Button field, then kept and given a debounced
    // listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.mBtnSendCode, "field 'mBtnSendCode' and method 'onClick'");
    target.mBtnSendCode = Utils.castView(view, R.id.mBtnSendCode, "field 'mBtnSendCode'", Button.class);
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", Button.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    // The field etCode is filled from the id R.id.code; the names differ.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'etCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BEditPhoneActivity target = this.target;
    // A repeated unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentMobile = null;
    target.mBtnSendCode = null;
    target.btnCommit = null;
    target.etPhone = null;
    target.etCode = null;

    // Clearing the listeners drops the anonymous listeners, which hold the final target, from the
    // buttons.
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
