/*
 * Looks up five views in a ServiceCityActivity layout and stores them in the activity's fields,
 * then clears those fields on unbind. No listeners are attached here, so unbind only has to null
 * the fields.
 */
package in.mc.recruit.main.customer.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class ServiceCityActivity_ViewBinding implements Unbinder {
    private ServiceCityActivity target;

    @UiThread
    public ServiceCityActivity_ViewBinding(ServiceCityActivity target) {
        // Uses the window's decor view as the lookup root, so it works only after the activity's
        // content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceCityActivity_ViewBinding(ServiceCityActivity target, View source) {
        this.target = target;

        // Each lookup throws with the field name if the id is missing or the view is not of the
        // stated class.
        target.etCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'etCity'", EditText.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
        target.storyView = Utils.findRequiredViewAsType(source, R.id.storyView, "field 'storyView'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceCityActivity target = this.target;
        // The target is nulled before the fields are, so a second unbind throws rather than
        // repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etCity = null;
        target.cancel = null;
        target.storyView = null;
        target.mRecyclerView = null;
        target.searchView = null;
    }
}
