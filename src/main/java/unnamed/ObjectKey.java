/*
 * Cache key whose equality and hash come from the wrapped non-null object, while its disk key is
 * built from that object's toString bytes in CHARSET.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.security.MessageDigest;
import com.bumptech.glide.util.Preconditions;

/**
 * A cache key backed by an arbitrary object.
 */
public final class ObjectKey implements CacheKey {
  private final Object object;

  public ObjectKey(@NonNull Object object) {
    this.object = Preconditions.checkNotNull(object);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{" +
        "object=" + object +
        '}';
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Unequal objects with the same toString share a disk key, so toString must tell keys apart.
    messageDigest.update(object.toString().getBytes(CHARSET));
  }
}
