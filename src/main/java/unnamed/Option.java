package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.security.MessageDigest;
import com.bumptech.glide.util.Preconditions;

/**
 * Equality and hash use only the key. Two options with the same key but different values or
 * updaters are equal.
 */
public final class Option<T> {

  /**
   * Options using this updater add nothing to the disk cache key for their value.
   */
  private static final KeyUpdater<Object> EMPTY_UPDATER =
      new KeyUpdater<Object>() {
        @Override
        public void update(
            @NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest) {
          // Do nothing.
        }
      };

  public interface KeyUpdater<T> {
    void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
  }

  private final T value;
  private final String key;
  private final KeyUpdater<T> updater;

  /**
   * Encoded lazily and cached. If two threads race, each computes the same bytes from the same
   * key.
   */
  private volatile byte[] keyBytes;

  @NonNull
  public static <T> Option<T> createWithUpdater(@NonNull String key, @NonNull KeyUpdater<T> updater) {
    return new Option<>(key, null, updater);
  }

  @NonNull
  public static <T> Option<T> createWithValueAndUpdater(
      @NonNull String key, @Nullable T value, @NonNull KeyUpdater<T> updater) {
    return new Option<>(key, value, updater);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  private static <T> KeyUpdater<T> getDefaultUpdater() {
    // The unchecked cast holds because the empty updater never reads the value.
    return (KeyUpdater<T>) EMPTY_UPDATER;
  }

  private byte[] getKeyBytes() {
    if (keyBytes == null) {
      keyBytes = key.getBytes(CacheKey.CHARSET);
    }
    return keyBytes;
  }

  @NonNull
  public static <T> Option<T> createWithDefaultUpdater(@NonNull String key) {
    return new Option<>(key, null, Option.<T>getDefaultUpdater());
  }

  @NonNull
  public static <T> Option<T> createWithValue(@NonNull String key, @NonNull T value) {
    return new Option<>(key, value, Option.<T>getDefaultUpdater());
  }

  private Option(@NonNull String key, @Nullable T value, @NonNull KeyUpdater<T> updater) {
    this.key = Preconditions.checkNotEmpty(key);
    this.value = value;
    this.updater = Preconditions.checkNotNull(updater);
  }

  @Nullable
  public T getValue() {
    return value;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      // Value and updater are ignored here, matching hashCode.
      return key.equals(other.key);
    }
    return false;
  }

  public void updateDiskCacheKey(@NonNull T value, @NonNull MessageDigest messageDigest) {
    updater.update(getKeyBytes(), value, messageDigest);
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return "Option{" + "key='" + key + '\'' + '}';
  }
}
