/*
 * Binds four fields of ResumeTab3_4Fragment to views found by id in the inflated layout, failing
 * at once if any is missing or has the wrong type. unbind clears those fields and its own fragment
 * reference, so the fragment's views are null after onDestroyView.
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

public class ResumeTab3_4Fragment_ViewBinding implements Unbinder {
	private ResumeTab3_4Fragment fragment;

	@UiThread
	public ResumeTab3_4Fragment_ViewBinding(ResumeTab3_4Fragment fragment, View source) {
		this.fragment = fragment;

		fragment.mResumeRv = Utils.findRequiredViewAsType(source, R.id.mResumeRv, "field 'mResumeRv'", RecyclerView.class);
		fragment.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
		fragment.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
		fragment.mContentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'mContentLayout'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ResumeTab3_4Fragment fragment = this.fragment;
		// A second unbind finds the reference already cleared and throws instead of clearing the
		// fields again.
		if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
		this.fragment = null;

		fragment.mResumeRv = null;
		fragment.emptyLayout = null;
		fragment.refreshView = null;
		fragment.mContentLayout = null;
	}
}
