/*
 * Wires PhotoActivity's two annotated view fields to their views and clears them again. The
 * one-argument constructor searches the activity's decor view, and unbind nulls both fields.
 */
package in.mc.recruit.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.mc.recruit.R;
import in.mc.recruit.weiget.PhotoViewPager;

public class PhotoActivity_ViewBinding implements Unbinder {
    private PhotoActivity target;

    @UiThread
    public PhotoActivity_ViewBinding(PhotoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoActivity_ViewBinding(PhotoActivity target, View source) {
        this.target = target;

        target.photoVp = Utils.findRequiredViewAsType(source, R.id.photoVp, "field 'photoVp'", PhotoViewPager.class);
        target.dotView = Utils.findRequiredViewAsType(source, R.id.dotView, "field 'dotView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoActivity target = this.target;
        // Clearing target first makes a second unbind call throw here instead of touching the
        // activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photoVp = null;
        target.dotView = null;
    }
}
