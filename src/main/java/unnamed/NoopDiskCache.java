package unnamed;

import java.io.File;

/**
 * A cache that doesn't store anything.
 */
public class NoopDiskCache implements DiskCache {

  /**
   * Always returns null, so every lookup is a miss.
   */
  @Override
  public File get(CacheKey key) {
    return null;
  }

  @Override
  public void put(CacheKey key, Writer writer) {
    // Do nothing.
  }

  @Override
  public void delete(CacheKey key) {
    // Do nothing.
  }

  @Override
  public void clear() {
    // Do nothing.
  }

  /**
   * Factory class for creating {@code NoopDiskCache} objects.
   */
  public static final class Factory implements DiskCache.Factory {
    @Override
    public DiskCache build() {
      // Every build creates a new instance.
      return new NoopDiskCache();
    }
  }
}
