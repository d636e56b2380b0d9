/*
 * Decodes by passing the value of source.a() and the bitmapPool given at construction to
 * BitmapResource.obtain; width, height and options are ignored.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

/**
 * An {@link ResourceDecoder} that decodes {@link Bitmap}s from {@link n9}s.
 */
public final class BitmapDecoder implements ResourceDecoder<n9, Bitmap> {
  private final BitmapPool bitmapPool;

  public BitmapDecoder(BitmapPool bitmapPool) {
    this.bitmapPool = bitmapPool;
  }

  @Override
  public Resource<Bitmap> decode(@NonNull n9 source, int width, int height,
      @NonNull Options options) {
    return BitmapResource.obtain(source.a(), bitmapPool);
  }

  @Override
  public boolean handles(@NonNull n9 source, @NonNull Options options) {
    // Accepts every source, whatever the options.
    return true;
  }
}
