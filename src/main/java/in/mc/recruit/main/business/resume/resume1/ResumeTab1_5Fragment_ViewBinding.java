/*
 * Assigns the four views of ResumeTab1_5Fragment's layout to the fragment's public fields when it
 * is built with the fragment and its root view, and sets them back to null in unbind.
 * ButterKnife.bind in onCreateView creates it, and onDestroyView calls unbind.
 */
package in.mc.recruit.main.business.resume.resume1;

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

public class ResumeTab1_5Fragment_ViewBinding implements Unbinder {
    private ResumeTab1_5Fragment target;

    @UiThread
    public ResumeTab1_5Fragment_ViewBinding(ResumeTab1_5Fragment target, View source) {
        this.target = target;

        // Each lookup throws if the layout has no view with that id or the view has a different
        // type.
        target.mResumeRv = Utils.findRequiredViewAsType(source, R.id.mResumeRv, "field 'mResumeRv'", RecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'mContentLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResumeTab1_5Fragment target = this.target;
        // Clearing the stored target makes a second unbind call throw instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mResumeRv = null;
        target.emptyLayout = null;
        target.refreshView = null;
        target.mContentLayout = null;
    }
}
