/*
 * Connects the activity's annotated fields and its onClick handler to views found under a source
 * view, and unbind undoes this. The one-argument constructor uses the window's decor view as the
 * source. Every lookup is required, so a missing or wrongly typed id fails during construction.
 * The three clickable layouts forward through debouncing listeners to the same onClick, which
 * switches on the view id. The clickable views are kept in their own fields so unbind can remove
 * their listeners.
 */
package in.mc.recruit.main.customer.workhistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class ModifyWorkHistoryActivity_ViewBinding implements Unbinder {
  private ModifyWorkHistoryActivity target;

  private View viewStartTimeLayout;

  private View viewEndTimeWorkLayout;

  private View viewBtnDelete;

  @UiThread
  public ModifyWorkHistoryActivity_ViewBinding(ModifyWorkHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyWorkHistoryActivity_ViewBinding(final ModifyWorkHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", EditText.class);
    target.eJobName = Utils.findRequiredViewAsType(source, R.id.eJobName, "field 'eJobName'", EditText.class);
    target.mStartWorkTime = Utils.findRequiredViewAsType(source, R.id.mStartWorkTime, "field 'mStartWorkTime'", TextView.class);
    // The view is fetched once, cast for the field, and kept so unbind can clear its listener
    // later.
    view = Utils.findRequiredView(source, R.id.mStartTimeLayout, "field 'mStartTimeLayout' and method 'onClick'");
    target.mStartTimeLayout = Utils.castView(view, R.id.mStartTimeLayout, "field 'mStartTimeLayout'", RelativeLayout.class);
    viewStartTimeLayout = view;
    // DebouncingOnClickListener drops a tap that arrives right after another, so a quick double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEndTimeWork = Utils.findRequiredViewAsType(source, R.id.mEndTimeWork, "field 'mEndTimeWork'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mEndTimeWorkLayout, "field 'mEndTimeWorkLayout' and method 'onClick'");
    target.mEndTimeWorkLayout = Utils.castView(view, R.id.mEndTimeWorkLayout, "field 'mEndTimeWorkLayout'", RelativeLayout.class);
    viewEndTimeWorkLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etResume = Utils.findRequiredViewAsType(source, R.id.etResume, "field 'etResume'", EditText.class);
    target.inputNumber = Utils.findRequiredViewAsType(source, R.id.inputNumber, "field 'inputNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mBtnDelete, "field 'mBtnDelete' and method 'onClick'");
    target.mBtnDelete = Utils.castView(view, R.id.mBtnDelete, "field 'mBtnDelete'", Button.class);
    viewBtnDelete = view;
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
    ModifyWorkHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCompanyName = null;
    target.eJobName = null;
    target.mStartWorkTime = null;
    target.mStartTimeLayout = null;
    target.mEndTimeWork = null;
    target.mEndTimeWorkLayout = null;
    target.etResume = null;
    target.inputNumber = null;
    target.mBtnDelete = null;

    viewStartTimeLayout.setOnClickListener(null);
    viewStartTimeLayout = null;
    viewEndTimeWorkLayout.setOnClickListener(null);
    viewEndTimeWorkLayout = null;
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
  }
}
