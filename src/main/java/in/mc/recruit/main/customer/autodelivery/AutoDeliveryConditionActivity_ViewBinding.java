/*
 * Connects AutoDeliveryConditionActivity's layout to its fields. The constructor looks up the
 * three text labels, the three row layouts and the submit button in the root view, failing on any
 * missing or mistyped view. Each row and the button gets a debouncing listener that passes the
 * clicked view to the shared onClick, which switches on its id. The four clickable views are also
 * kept here so unbind can remove their listeners. unbind then nulls every bound field and may run
 * only once.
 */
package in.mc.recruit.main.customer.autodelivery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class AutoDeliveryConditionActivity_ViewBinding implements Unbinder {
    private AutoDeliveryConditionActivity target;
    private View postTypeLayoutView;
    private View salaryLayoutView;
    private View cityLayoutView;
    private View mBtnToLoginInView;

    @UiThread
    public AutoDeliveryConditionActivity_ViewBinding(AutoDeliveryConditionActivity target) {
        // Uses the window's decor view as root, so it only finds views after setContentView has
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AutoDeliveryConditionActivity_ViewBinding(final AutoDeliveryConditionActivity target, View source) {
        this.target = target;

        View view;
        target.postType = Utils.findRequiredViewAsType(source, R.id.postType, "field 'postType'", TextView.class);
        // findRequiredView comes first because the same view serves as both the field value and
        // the click source kept for unbind.
        view = Utils.findRequiredView(source, R.id.postTypeLayout, "field 'postTypeLayout' and method 'onClick'");
        target.postTypeLayout = Utils.castView(view, R.id.postTypeLayout, "field 'postTypeLayout'", RelativeLayout.class);
        postTypeLayoutView = view;
        // The debouncing listener drops further clicks until the current one is handled, so a
        // quick double tap cannot open two editors or send two saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.salary = Utils.findRequiredViewAsType(source, R.id.salary, "field 'salary'", TextView.class);
        view = Utils.findRequiredView(source, R.id.salaryLayout, "field 'salaryLayout' and method 'onClick'");
        target.salaryLayout = Utils.castView(view, R.id.salaryLayout, "field 'salaryLayout'", RelativeLayout.class);
        salaryLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cityLayout, "field 'cityLayout' and method 'onClick'");
        target.cityLayout = Utils.castView(view, R.id.cityLayout, "field 'cityLayout'", RelativeLayout.class);
        cityLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The submit button is wired the same way as the rows; onClick tells it apart from them by
        // id.
        view = Utils.findRequiredView(source, R.id.mBtnToLoginIn, "field 'mBtnToLoginIn' and method 'onClick'");
        target.mBtnToLoginIn = Utils.castView(view, R.id.mBtnToLoginIn, "field 'mBtnToLoginIn'", Button.class);
        mBtnToLoginInView = view;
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
        AutoDeliveryConditionActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbinding.
        target.postType = null;
        target.postTypeLayout = null;
        target.salary = null;
        target.salaryLayout = null;
        target.city = null;
        target.cityLayout = null;
        target.mBtnToLoginIn = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        postTypeLayoutView.setOnClickListener(null);
        postTypeLayoutView = null;
        salaryLayoutView.setOnClickListener(null);
        salaryLayoutView = null;
        cityLayoutView.setOnClickListener(null);
        cityLayoutView = null;
        mBtnToLoginInView.setOnClickListener(null);
        mBtnToLoginInView = null;
    }
}
