/*
 * Binds the activity's jobRecyclerView field from a view hierarchy, by default the window's decor
 * view, and fails if the layout lacks that id. unbind clears the field and the stored target, and
 * a second unbind throws.
 */
package in.mc.recruit.main.customer.postpublisher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class PostPublisherActivity_ViewBinding implements Unbinder {
	private PostPublisherActivity target;

	@UiThread
	public PostPublisherActivity_ViewBinding(PostPublisherActivity target) {
		// Searches the whole window content, so setContentView must have run first.
		this(target, target.getWindow()
		                   .getDecorView());
	}

	@UiThread
	public PostPublisherActivity_ViewBinding(PostPublisherActivity target, View source) {
		this.target = target;

		target.jobRecyclerView = Utils.findRequiredViewAsType(
			source,
			R.id.jobRecyclerView,
			"field 'jobRecyclerView'",
			RecyclerView.class
		);
	}

	@Override
	@CallSuper
	public void unbind() {
		PostPublisherActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.jobRecyclerView = null;
	}
}
