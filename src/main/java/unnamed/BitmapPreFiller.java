package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.VisibleForTesting;

import com.bumptech.glide.load.DecodeFormat;

import java.util.HashMap;
import java.util.Map;

/**
 * Class responsible for pre-allocating bitmaps into a {@link BitmapPool} and {@link MemoryCache}.
 */
public final class BitmapPreFiller {
  private final MemoryCache memoryCache;
  private final BitmapPool bitmapPool;
  private final DecodeFormat defaultFormat;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private BitmapPreFillRunner current;

  public BitmapPreFiller(MemoryCache memoryCache, BitmapPool bitmapPool, DecodeFormat defaultFormat) {
    this.memoryCache = memoryCache;
    this.bitmapPool = bitmapPool;
    this.defaultFormat = defaultFormat;
  }

  private static int getSizeInBytes(PreFillType size) {
    return CollectionUtils.getBitmapByteSize(size.getWidth(), size.getHeight(), size.getConfig());
  }

  @VisibleForTesting
  public PreFillQueue calculateAllocations(PreFillType... allocationRequests) {
    // Start out with the memory we think we can reclaim.
    long availableSize =
        memoryCache.getMaxSize() - memoryCache.getCurrentSize() + bitmapPool.getMaxSize();

    int totalWeight = 0;
    for (PreFillType size : allocationRequests) {
      totalWeight += size.getWeight();
    }

    // If every weight is 0, this is infinite or NaN. The product below is then NaN, Math.round
    // gives 0, and no bitmaps are allocated. An empty request list never reaches the loop.
    float bytesPerWeight = availableSize / (float) totalWeight;
    Map<PreFillType, Integer> toAllocate = new HashMap<>();
    for (PreFillType size : allocationRequests) {
      // Math.round(float) returns an int and saturates at Integer.MAX_VALUE.
      int bytesForSize = Math.round(size.getWeight() * bytesPerWeight);
      int sizeBytes = getSizeInBytes(size);
      // Integer division rounds down. Example: weight 1 of a total of 2 with 8 MB available gives
      // 4,194,304 bytes. At 40,000 bytes per bitmap that is 104 bitmaps.
      int bitmapsForSize = bytesForSize / sizeBytes;
      toAllocate.put(size, bitmapsForSize);
    }

    return new PreFillQueue(toAllocate);
  }

  /**
   * Pre-fills a {@link BitmapPool} and {@link MemoryCache} using the given {@link
   * PreFillType.Builder PreFillType.Builders}.
   *
   * <p>If previous pre-fill request has not completed, the new request overrides it.
   *
   * @param builders The image sizes to pre fill.
   */
  public void preFill(PreFillType.Builder... builders) {
    if (current != null) {
      // A newer request replaces an unfinished one instead of running alongside it.
      current.cancel();
    }

    PreFillType[] requestedSizes = new PreFillType[builders.length];
    for (int i = 0; i < builders.length; i++) {
      PreFillType.Builder builder = builders[i];
      // Changes the caller's builder. Sizes with no config take one from the default decode
      // format.
      if (builder.getConfig() == null) {
        Bitmap.Config config =
            defaultFormat == DecodeFormat.PREFER_ARGB_8888
                ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        builder.setConfig(config);
      }
      requestedSizes[i] = builder.build();
    }
    PreFillQueue allocationOrder = calculateAllocations(requestedSizes);

    current = new BitmapPreFillRunner(bitmapPool, memoryCache, allocationOrder);
    // Posted to the main looper, so allocation starts later on the main thread, not inside this
    // call.
    handler.post(current);
  }
}
