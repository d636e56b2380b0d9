/*
 * Connects WorkHistoryDialogActivity to its layout. The constructor finds each required view by
 * id, casts it to the declared widget type and stores it in the activity's public fields. Four
 * views (jump, the start-time row, the end-time row and mBtnDelete) get debounced click listeners
 * that forward to the activity's onClick, which switches on the view id. The binding keeps its own
 * references to those four views so unbind can remove their listeners after the activity fields
 * are cleared. unbind may run only once; a second call throws IllegalStateException.
 */
package in.mc.recruit.main.customer.workhistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class WorkHistoryDialogActivity_ViewBinding implements Unbinder
{
    /**
     * Cleared by unbind; a null value afterwards marks the binding as released.
     */
    private WorkHistoryDialogActivity target;

    private View jumpView;
    private View startTimeLayoutView;
    private View endTimeLayoutView;
    private View deleteView;

    @UiThread
    public WorkHistoryDialogActivity_ViewBinding(WorkHistoryDialogActivity target)
    {
        // Searches from the window's decor view, so every id below must exist in the layout set by
        // setContentView before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkHistoryDialogActivity_ViewBinding(final WorkHistoryDialogActivity target, View source)
    {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent. The description string names the field and
        // method for that failure message.
        view = Utils.findRequiredView(source, R.id.jump, "field 'jump' and method 'onClick'");
        target.jump = Utils.castView(view, R.id.jump, "field 'jump'", LinearLayout.class);
        jumpView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", EditText.class);
        target.eJobName = Utils.findRequiredViewAsType(source, R.id.eJobName, "field 'eJobName'", EditText.class);
        target.mStartWorkTime = Utils.findRequiredViewAsType(source, R.id.mStartWorkTime, "field 'mStartWorkTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mStartTimeLayout, "field 'mStartTimeLayout' and method 'onClick'");
        target.mStartTimeLayout = Utils.castView(view, R.id.mStartTimeLayout, "field 'mStartTimeLayout'", RelativeLayout.class);
        startTimeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.mEndTimeWork = Utils.findRequiredViewAsType(source, R.id.mEndTimeWork, "field 'mEndTimeWork'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mEndTimeWorkLayout, "field 'mEndTimeWorkLayout' and method 'onClick'");
        target.mEndTimeWorkLayout = Utils.castView(view, R.id.mEndTimeWorkLayout, "field 'mEndTimeWorkLayout'", RelativeLayout.class);
        endTimeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.etResume = Utils.findRequiredViewAsType(source, R.id.etResume, "field 'etResume'", EditText.class);
        target.inputNumber = Utils.findRequiredViewAsType(source, R.id.inputNumber, "field 'inputNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mBtnDelete, "field 'mBtnDelete' and method 'onClick'");
        target.mBtnDelete = Utils.castView(view, R.id.mBtnDelete, "field 'mBtnDelete'", Button.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        WorkHistoryDialogActivity target = this.target;
        // The target field doubles as the bound/unbound flag, which is what rejects a second
        // unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.jump = null;
        target.etCompanyName = null;
        target.eJobName = null;
        target.mStartWorkTime = null;
        target.mStartTimeLayout = null;
        target.mEndTimeWork = null;
        target.mEndTimeWorkLayout = null;
        target.etResume = null;
        target.inputNumber = null;
        target.mBtnDelete = null;

        // Listeners are removed through the saved views because the activity's fields were nulled
        // just above.
        jumpView.setOnClickListener(null);
        jumpView = null;
        startTimeLayoutView.setOnClickListener(null);
        startTimeLayoutView = null;
        endTimeLayoutView.setOnClickListener(null);
        endTimeLayoutView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
