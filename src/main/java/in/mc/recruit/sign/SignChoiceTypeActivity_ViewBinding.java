package in.mc.recruit.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class SignChoiceTypeActivity_ViewBinding implements Unbinder {
    private SignChoiceTypeActivity target;
    private View view2131296390;
    private View view2131296432;
    private View view2131296433;

    @UiThread
    public SignChoiceTypeActivity_ViewBinding(SignChoiceTypeActivity target2) {
        // With only an activity given, the search root is its window's decor view.
        this(target2, target2.getWindow().getDecorView());
    }

    @UiThread
    public SignChoiceTypeActivity_ViewBinding(final SignChoiceTypeActivity target2, View source) {
        this.target = target2;
        // findRequiredView throws if the id is missing from the layout. The text names the method
        // for that error message.
        View view = Utils.findRequiredView(source, R.id.btnToC, "method 'onBtnToCClick'");
        this.view2131296433 = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables on the next
        // main-loop post, so double taps do not fire twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.onBtnToCClick();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.btnToB, "method 'onBtnToBClick'");
        this.view2131296432 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.onBtnToBClick();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
        this.view2131296390 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.onBackClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because target is cleared on the first call.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Listeners are removed so the views no longer reference the activity after unbind.
        this.view2131296433.setOnClickListener(null);
        this.view2131296433 = null;
        this.view2131296432.setOnClickListener(null);
        this.view2131296432 = null;
        this.view2131296390.setOnClickListener(null);
        this.view2131296390 = null;
    }
}
