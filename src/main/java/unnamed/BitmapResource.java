/*
 * Wraps a non-null Bitmap as a resource bound to a BitmapPool. get returns the same bitmap every
 * time, getSize reports its byte size, initialize warms it for drawing, and recycle puts it back
 * into the pool instead of freeing it. obtain is the factory that accepts null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * func : 位图资源
 */
public class BitmapResource implements Resource<Bitmap>, Initializable {

  private final Bitmap bitmap;

  private final BitmapPool bitmapPool;

  public BitmapResource(@NonNull Bitmap bitmap, @NonNull BitmapPool bitmapPool) {
    this.bitmap = Preconditions.checkNotNull(bitmap, "Bitmap must not be null");
    this.bitmapPool = Preconditions.checkNotNull(bitmapPool, "BitmapPool must not be null");
  }

  @Nullable
  public static BitmapResource obtain(@Nullable Bitmap bitmap, @NonNull BitmapPool bitmapPool) {
    // A null bitmap yields null instead of an exception, unlike the constructor, whose checks
    // reject nulls.
    if (bitmap == null) {
      return null;
    } else {
      return new BitmapResource(bitmap, bitmapPool);
    }
  }

  @NonNull
  @Override
  public Class<Bitmap> getResourceClass() {
    return Bitmap.class;
  }

  @NonNull
  @Override
  public Bitmap get() {
    return bitmap;
  }

  @Override
  public int getSize() {
    return CollectionUtils.getBitmapByteSize(bitmap);
  }

  @Override
  public void initialize() {
    // prepareToDraw asks Android to build the bitmap's drawing cache before its first draw.
    bitmap.prepareToDraw();
  }

  @Override
  public void recycle() {
    bitmapPool.put(bitmap);
  }
}
