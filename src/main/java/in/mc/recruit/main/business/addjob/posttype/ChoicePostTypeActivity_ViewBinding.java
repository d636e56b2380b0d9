/*
 * Binds the activity's @BindView fields by looking up each id in a root view and casting it to the
 * field's type; unbind sets every one of those fields back to null. The bound fields must stay
 * public or package-visible, since they are assigned directly.
 */
package in.mc.recruit.main.business.addjob.posttype;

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

public class ChoicePostTypeActivity_ViewBinding implements Unbinder {
    private ChoicePostTypeActivity target;

    @UiThread
    public ChoicePostTypeActivity_ViewBinding(ChoicePostTypeActivity target) {
        // The single-argument form uses the activity window's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoicePostTypeActivity_ViewBinding(ChoicePostTypeActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is absent from the layout or
        // has a different view type.
        target.mLeftListVIew = Utils.findRequiredViewAsType(source, R.id.mLeftListVIew, "field 'mLeftListVIew'", ListView.class);
        target.mTvPostTitle = Utils.findRequiredViewAsType(source, R.id.mTvPostTitle, "field 'mTvPostTitle'", TextView.class);
        target.mGridViewRight = Utils.findRequiredViewAsType(source, R.id.mGridViewRight, "field 'mGridViewRight'", GridView.class);
        target.etCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'etCity'", EditText.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
        target.storyView = Utils.findRequiredViewAsType(source, R.id.storyView, "field 'storyView'", LinearLayout.class);
        target.searchRv = Utils.findRequiredViewAsType(source, R.id.searchRv, "field 'searchRv'", RecyclerView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoicePostTypeActivity target = this.target;
        // Clearing target first means a second unbind call throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLeftListVIew = null;
        target.mTvPostTitle = null;
        target.mGridViewRight = null;
        target.etCity = null;
        target.cancel = null;
        target.storyView = null;
        target.searchRv = null;
        target.searchView = null;
    }
}
