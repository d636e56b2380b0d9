/*
 * Combines a source key and a signature into one cache key. Equality, hash and the disk digest all
 * depend on both parts, and the digest takes them in a fixed order.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.security.MessageDigest;

public final class DataCacheKey implements CacheKey {
  private final CacheKey sourceKey;
  private final CacheKey signature;

  public DataCacheKey(CacheKey sourceKey, CacheKey signature) {
    this.sourceKey = sourceKey;
    this.signature = signature;
  }

  public CacheKey getSourceKey() {
    return sourceKey;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof DataCacheKey) {
      DataCacheKey other = (DataCacheKey) o;
      // Two keys are equal only if both parts are equal; both fields must be non-null, or equals
      // and hashCode throw.
      return sourceKey.equals(other.sourceKey) && signature.equals(other.signature);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = sourceKey.hashCode();
    // Uses the usual multiply-by-31 mix, so swapping the source key and the signature generally
    // gives a different hash.
    result = 31 * result + signature.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "DataCacheKey{" + "sourceKey=" + sourceKey + ", signature=" + signature + '}';
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Source bytes go in before signature bytes, so the same two keys in swapped roles produce a
    // different digest.
    sourceKey.updateDiskCacheKey(messageDigest);
    signature.updateDiskCacheKey(messageDigest);
  }
}
