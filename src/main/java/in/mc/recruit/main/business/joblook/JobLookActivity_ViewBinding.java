/*
 * Binds the two views of JobLookActivity's layout into its fields and clears them again. Each
 * lookup throws if the id is missing or the view has the wrong type, so the layout must already be
 * set. The one-argument constructor searches the whole window through its decor view.
 */
package in.mc.recruit.main.business.joblook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dj.basemodule.view.DisableScrollViewPager;

import in.mc.recruit.R;

public class JobLookActivity_ViewBinding implements Unbinder {
    private JobLookActivity target;

    @UiThread
    public JobLookActivity_ViewBinding(JobLookActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JobLookActivity_ViewBinding(JobLookActivity target, View source) {
        this.target = target;

        target.mResumeTab = Utils.findRequiredViewAsType(source, R.id.mResumeTab, "field 'mResumeTab'", TabLayout.class);
        target.mResumeVP = Utils.findRequiredViewAsType(source, R.id.mResumeVP, "field 'mResumeVP'", DisableScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JobLookActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mResumeTab = null;
        target.mResumeVP = null;
    }
}
