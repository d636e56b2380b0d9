/*
 * Connects AutoDeliveryActivity's layout to its fields. The two-argument constructor looks up the
 * button and the close label in the given root view, failing if either is missing or of the wrong
 * type. Button clicks are routed through a debouncing listener to onClick. unbind reverses this
 * and may run only once.
 */
package in.mc.recruit.main.customer.autodelivery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class AutoDeliveryActivity_ViewBinding implements Unbinder {
    private AutoDeliveryActivity target;
    private View mBtnToConditionView;

    @UiThread
    public AutoDeliveryActivity_ViewBinding(AutoDeliveryActivity target) {
        // Uses the window's decor view as root, so it only finds views after setContentView has
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AutoDeliveryActivity_ViewBinding(final AutoDeliveryActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.mBtnToCondition, "field 'mBtnToCondition' and method 'onClick'");
        target.mBtnToCondition = Utils.castView(view, R.id.mBtnToCondition, "field 'mBtnToCondition'", Button.class);
        mBtnToConditionView = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a double tap does not start two saves or open two condition screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AutoDeliveryActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnToCondition = null;
        target.close = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        mBtnToConditionView.setOnClickListener(null);
        mBtnToConditionView = null;
    }
}
