/*
 * Wraps a BitmapDrawable as a resource whose size, draw preparation and recycling all act on the
 * drawable's bitmap; recycling hands that bitmap to the BitmapPool given at construction.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;

public class BitmapDrawableResource extends DrawableResource<BitmapDrawable> implements Initializable {
  private final BitmapPool bitmapPool;

  public BitmapDrawableResource(BitmapDrawable drawable, BitmapPool bitmapPool) {
    super(drawable);
    this.bitmapPool = bitmapPool;
  }

  @Override
  public int getSize() {
    return CollectionUtils.getBitmapSize(drawable.getBitmap());
  }

  @Override
  public void initialize() {
    drawable.getBitmap().prepareToDraw();
  }

  @Override
  public void recycle() {
    // Passes the bitmap to the pool rather than freeing it.
    bitmapPool.put(drawable.getBitmap());
  }

  @NonNull
  @Override
  public Class<BitmapDrawable> getResourceClass() {
    return BitmapDrawable.class;
  }
}
