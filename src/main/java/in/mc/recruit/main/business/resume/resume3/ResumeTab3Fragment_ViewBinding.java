/*
 * Binds and clears the four view fields of ResumeTab3Fragment for ButterKnife. The constructor
 * looks up each view by id in the inflated root and casts it to the field's type, failing if one
 * is missing, and unbind sets the fields back to null.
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

public class ResumeTab3Fragment_ViewBinding implements Unbinder {
    private ResumeTab3Fragment target;

    @UiThread
    public ResumeTab3Fragment_ViewBinding(ResumeTab3Fragment target, View source) {
        this.target = target;

        target.mResumeRv = Utils.findRequiredViewAsType(source, R.id.mResumeRv, "field 'mResumeRv'", RecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'mContentLayout'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ResumeTab3Fragment target = this.target;
        // A second unbind throws, because the target reference is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are nulled, so this binding no longer
        // holds the fragment.
        this.target = null;

        target.mResumeRv = null;
        target.emptyLayout = null;
        target.refreshView = null;
        target.mContentLayout = null;
    }
}
