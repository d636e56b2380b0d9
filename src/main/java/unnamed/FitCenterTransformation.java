/*
 * Scales a bitmap to fit inside the requested width and height using
 * TransformationUtils.fitCenter, and identifies itself to caches by a fixed ID string.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import java.security.MessageDigest;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * A transformation that fits the {@link Bitmap} into the given width and height.
 */
public class FitCenterTransformation extends BitmapTransformation {
  private static final String ID = "com.bumptech.glide.load.resource.bitmap.FitCenter";
  private static final byte[] ID_BYTES = ID.getBytes(CacheKey.CHARSET);

  @Override
  public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth,
      int outHeight) {
    return TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
  }

  @Override
  public boolean equals(Object o) {
    // Every instance is equal to every other because the transformation has no parameters; the
    // constant hashCode keeps hashing consistent with that.
    return o instanceof FitCenterTransformation;
  }

  @Override
  public int hashCode() {
    return 1572326941;
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Only the fixed ID bytes are written, so every instance contributes the same bytes to the
    // disk cache key.
    messageDigest.update(ID_BYTES);
  }
}
