/*
 * Binds the fragment's list, content layout and refresh layout from the inflated root into
 * JobLookFragment's public fields, and nulls them in unbind. ButterKnife.bind in onCreateView
 * creates it, and onDestroyView calls unbind. Each lookup throws if the layout lacks the id or
 * holds the wrong view type.
 */
package in.mc.recruit.main.business.joblook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;

public class JobLookFragment_ViewBinding implements Unbinder {
    private JobLookFragment target;

    @UiThread public JobLookFragment_ViewBinding(JobLookFragment target, View source) {
        this.target = target;

        target.jobLooKRv = Utils.findRequiredViewAsType(source, R.id.jobLooKRv, "field 'jobLooKRv'", RecyclerView.class);
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.friendMainLayout, "field 'mContentLayout'", RelativeLayout.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    }

    @CallSuper @Override public void unbind() {
        JobLookFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.jobLooKRv = null;
        target.mContentLayout = null;
        target.refreshView = null;
    }
}
