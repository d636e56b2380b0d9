/*
 * Binds the views of PostTypeActivity's layout to the activity's fields and later releases them.
 * The constructors look up each view by id and assign it to the activity. unbind nulls those same
 * fields, so it must run after binding and only once per binding.
 */
package in.mc.recruit.main.customer.posttype;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class PostTypeActivity_ViewBinding implements Unbinder {
	private PostTypeActivity target;

	@UiThread
	public PostTypeActivity_ViewBinding(PostTypeActivity target) {
		// With only the activity given, the window's decor view is the root that is searched, so
		// the activity's layout must already be set on the window.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PostTypeActivity_ViewBinding(PostTypeActivity target, View source) {
		this.target = target;

		// Each lookup is required: if the id is absent under source, or the view is not of the
		// given class, binding fails with an exception whose message uses the quoted field
		// description.
		target.etCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'etCity'", EditText.class);
		target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
		target.storyView = Utils.findRequiredViewAsType(source, R.id.storyView, "field 'storyView'", LinearLayout.class);
		target.searchRv = Utils.findRequiredViewAsType(source, R.id.searchRv, "field 'searchRv'", RecyclerView.class);
		target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", LinearLayout.class);
		target.mChoicePostLayout = Utils.findRequiredViewAsType(source, R.id.mChoicePostLayout, "field 'mChoicePostLayout'", GridView.class);
		target.mLeftListVIew = Utils.findRequiredViewAsType(source, R.id.mLeftListVIew, "field 'mLeftListVIew'", ListView.class);
		target.mGridViewRight = Utils.findRequiredViewAsType(source, R.id.mGridViewRight, "field 'mGridViewRight'", GridView.class);
		target.mTvPostTitle = Utils.findRequiredViewAsType(source, R.id.mTvPostTitle, "field 'mTvPostTitle'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		PostTypeActivity target = this.target;
		// Calling unbind a second time throws instead of quietly doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target reference is dropped before the fields are cleared, so this binding no longer
		// holds the activity afterwards.
		this.target = null;

		target.etCity = null;
		target.cancel = null;
		target.storyView = null;
		target.searchRv = null;
		target.searchView = null;
		target.mChoicePostLayout = null;
		target.mLeftListVIew = null;
		target.mGridViewRight = null;
		target.mTvPostTitle = null;
	}
}
