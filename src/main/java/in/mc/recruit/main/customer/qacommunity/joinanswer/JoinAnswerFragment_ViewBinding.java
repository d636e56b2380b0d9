/*
 * Connects the fragment's three bound view fields to views in the inflated root, and clears them
 * again. The constructor looks up each id and stores the typed view in the fragment, and unbind
 * sets the fields back to null.
 */
package in.mc.recruit.main.customer.qacommunity.joinanswer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;

public class JoinAnswerFragment_ViewBinding implements Unbinder {
    private JoinAnswerFragment target;

    @UiThread
    public JoinAnswerFragment_ViewBinding(JoinAnswerFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so
        // the layout must contain all three views.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.friendMainLayout, "field 'mContentLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JoinAnswerFragment target = this.target;
        // A second unbind throws, so each binding may be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields makes the fragment's null checks skip overlay work after its view is
        // destroyed.
        target.mRecyclerView = null;
        target.refreshView = null;
        target.mContentLayout = null;
    }
}
