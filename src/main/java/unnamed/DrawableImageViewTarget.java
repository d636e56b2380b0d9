/*
 * Glide target that shows a loaded Drawable by setting it directly on the wrapped ImageView.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * A target that displays a {@link android.graphics.drawable.Drawable} in an
 * {@link android.widget.ImageView}.
 * 显示Drawable的imageview
 */
public class DrawableImageViewTarget extends ImageViewTarget<Drawable> {
  public DrawableImageViewTarget(ImageView view) {
    super(view);
  }

  @Deprecated
  public DrawableImageViewTarget(ImageView view, boolean waitForLayout) {
    // Passes waitForLayout to ImageViewTarget unchanged.
    super(view, waitForLayout);
  }

  @Override public void setResource(@Nullable Drawable resource) {
    // A null resource clears the view's image.
    view.setImageDrawable(resource);
  }
}
