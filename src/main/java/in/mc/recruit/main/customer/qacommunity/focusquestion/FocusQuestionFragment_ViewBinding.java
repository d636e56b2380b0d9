/*
 * Connects the fragment's three bound fields to views in the inflated layout, and clears them
 * again when unbound. The constructor looks up each required view by id and type. unbind nulls the
 * same fields, and a second call throws, which is why the fragment calls it once in onDestroyView.
 */
package in.mc.recruit.main.customer.qacommunity.focusquestion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;

public class FocusQuestionFragment_ViewBinding implements Unbinder {
	private FocusQuestionFragment target;

	@UiThread
	public FocusQuestionFragment_ViewBinding(FocusQuestionFragment target, View source) {
		this.target = target;

		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
		target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
		target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.friendMainLayout, "field 'mContentLayout'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		FocusQuestionFragment target = this.target;
		// Clearing target first makes any repeated unbind fail rather than silently null the
		// fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;
		target.refreshView = null;
		target.mContentLayout = null;
	}
}
