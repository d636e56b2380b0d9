/*
 * Implements the bitmap pool contract without pooling anything. Each request allocates a new
 * bitmap, release recycles the bitmap at once, and the size and trimming calls do nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

public class SimpleBitmapPool implements BitmapPool{
    @Override
    public long getMaxSize() {
        // Reports zero capacity, so BitmapPreFiller.calculateAllocations gets no extra bytes from
        // this pool.
        return 0;
    }

    @Override
    public void setSizeMultiplier(float sizeMultiplier) {

    }

    @Override
    public void trimMemory(int level) {

    }

    @Override
    public void clearMemory() {

    }

    @Override
    public void releaseBitmap(Bitmap bitmap) {
        // The bitmap is recycled at once and must not be drawn or reused after release.
        bitmap.recycle();
    }

    @NonNull
    @Override
    public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width,height,config);
    }

    @NonNull
    @Override
    public Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config) {
        // Always returns a newly created bitmap, never a reused one.
        return createBitmap(width,height,config);
    }
}
