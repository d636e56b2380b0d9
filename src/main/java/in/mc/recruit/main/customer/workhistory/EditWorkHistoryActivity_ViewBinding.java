/*
 * Connects EditWorkHistoryActivity's annotated fields to views from its layout and routes clicks
 * on the two time rows to its onClick. The constructor looks up each view by id, stores it in the
 * activity, and keeps the two clickable rows so unbind can remove their listeners later. unbind
 * clears every field and listener and may run only once per binding.
 */
package in.mc.recruit.main.customer.workhistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class EditWorkHistoryActivity_ViewBinding implements Unbinder {
  private EditWorkHistoryActivity target;

  private View startTimeLayoutView;

  private View endTimeWorkLayoutView;

  @UiThread
  public EditWorkHistoryActivity_ViewBinding(EditWorkHistoryActivity target) {
    // Uses the window's decor view as the root for all lookups, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditWorkHistoryActivity_ViewBinding(final EditWorkHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description when the id is not found or the
    // view has another type.
    target.mStartWorkTime = Utils.findRequiredViewAsType(source, R.id.mStartWorkTime, "field 'mStartWorkTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mStartTimeLayout, "field 'mStartTimeLayout' and method 'onClick'");
    target.mStartTimeLayout = Utils.castView(view, R.id.mStartTimeLayout, "field 'mStartTimeLayout'", RelativeLayout.class);
    startTimeLayoutView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after an earlier one, so a quick
    // double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEndTimeWork = Utils.findRequiredViewAsType(source, R.id.mEndTimeWork, "field 'mEndTimeWork'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mEndTimeWorkLayout, "field 'mEndTimeWorkLayout' and method 'onClick'");
    target.mEndTimeWorkLayout = Utils.castView(view, R.id.mEndTimeWorkLayout, "field 'mEndTimeWorkLayout'", RelativeLayout.class);
    endTimeWorkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etResume = Utils.findRequiredViewAsType(source, R.id.etResume, "field 'etResume'", EditText.class);
    target.inputNumber = Utils.findRequiredViewAsType(source, R.id.inputNumber, "field 'inputNumber'", TextView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", EditText.class);
    target.eJobName = Utils.findRequiredViewAsType(source, R.id.eJobName, "field 'eJobName'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditWorkHistoryActivity target = this.target;
    // A second unbind throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStartWorkTime = null;
    target.mStartTimeLayout = null;
    target.mEndTimeWork = null;
    target.mEndTimeWorkLayout = null;
    target.etResume = null;
    target.inputNumber = null;
    target.etCompanyName = null;
    target.eJobName = null;
    target.scrollView = null;

    // The click listeners refer to the activity, so removing them lets it be released with the
    // views.
    startTimeLayoutView.setOnClickListener(null);
    startTimeLayoutView = null;
    endTimeWorkLayoutView.setOnClickListener(null);
    endTimeWorkLayoutView = null;
  }
}
