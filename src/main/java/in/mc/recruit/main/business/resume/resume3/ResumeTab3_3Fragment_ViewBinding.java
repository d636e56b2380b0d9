/*
 * Connects ResumeTab3_3Fragment's four view fields to views found by id in the inflated layout,
 * and sets them back to null when the fragment calls unbind.
 */
package in.mc.recruit.main.business.resume.resume3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;

public class ResumeTab3_3Fragment_ViewBinding implements Unbinder {
    private ResumeTab3_3Fragment target;

    @UiThread
    public ResumeTab3_3Fragment_ViewBinding(ResumeTab3_3Fragment target, View source) {
        this.target = target;

        // Each lookup must succeed and be of the given class, so a missing or mistyped view fails
        // at bind time.
        target.mResumeRv = Utils.findRequiredViewAsType(source, R.id.mResumeRv, "field 'mResumeRv'", RecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'mContentLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResumeTab3_3Fragment target = this.target;
        // A second unbind throws instead of silently doing nothing, because target is set to null
        // on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mResumeRv = null;
        target.emptyLayout = null;
        target.refreshView = null;
        target.mContentLayout = null;
    }
}
