/*
 * Connects ComanyAuthenActivity's begin field and onClick method to the inflated view. The
 * constructor finds the view with id begin, casts it to Button, stores it in the activity and sets
 * a debouncing click listener that calls onClick. unbind reverses this by clearing the field, the
 * listener and its own references, and it may run only once.
 */
package in.mc.recruit.main.business.renzheng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class ComanyAuthenActivity_ViewBinding implements Unbinder {
    private ComanyAuthenActivity target;
    private View beginView;

    @UiThread
    public ComanyAuthenActivity_ViewBinding(ComanyAuthenActivity target) {
        // Uses the window's decor view as the root for the view search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComanyAuthenActivity_ViewBinding(final ComanyAuthenActivity target, View source) {
        this.target = target;
        View view;
        // Throws with a message naming the field and method if the layout has no view with this
        // id.
        view = Utils.findRequiredView(source, R.id.begin, "field 'begin' and method 'onClick'");
        target.begin = Utils.castView(view, R.id.begin, "field 'begin'", Button.class);
        beginView = view;
        // The debouncing listener ignores rapid repeated clicks, so a double tap starts the
        // verification page once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ComanyAuthenActivity target = this.target;
        // A second unbind throws instead of clearing things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.begin = null;

        // Removing the listener drops the view's reference to the activity through the anonymous
        // listener.
        beginView.setOnClickListener(null);
        beginView = null;

    }
}
