/*
 * Writes the RecyclerView and the SmartRefreshLayout found under the source view into
 * DynamicActivity's two bound fields, and throws at bind time if either id is missing or has
 * another type. unbind nulls both fields. Because unbind clears target first, a second call
 * throws.
 */
package in.mc.recruit.main.customer.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;

public class DynamicActivity_ViewBinding implements Unbinder {
    private DynamicActivity target;

    /**
     * Uses the decor view as the search root, so setContentView must already have run, as it does
     * in initView before ButterKnife.bind.
     */
    @UiThread
    public DynamicActivity_ViewBinding(DynamicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DynamicActivity_ViewBinding(DynamicActivity target, View source) {
        this.target = target;

        target.dynamicRecyclerView = Utils.findRequiredViewAsType(source, R.id.dynamicRecyclerView, "field 'dynamicRecyclerView'", RecyclerView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.dynamicRecyclerView = null;
        target.refreshView = null;
    }
}
