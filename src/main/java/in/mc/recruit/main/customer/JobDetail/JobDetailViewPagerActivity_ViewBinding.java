/*
 * Binds and clears the activity's viewPager field. The constructors find the view with id
 * viewPager under the decor view or a given root and cast it, failing if it is absent; unbind sets
 * the field back to null.
 */
package in.mc.recruit.main.customer.JobDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class JobDetailViewPagerActivity_ViewBinding implements Unbinder {
    private JobDetailViewPagerActivity target;

    @UiThread
    public JobDetailViewPagerActivity_ViewBinding(JobDetailViewPagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JobDetailViewPagerActivity_ViewBinding(JobDetailViewPagerActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JobDetailViewPagerActivity target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
    }
}
