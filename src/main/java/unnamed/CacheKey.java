/*
 * Cache keys must define equality and hashing for map lookup and write their identity into a
 * message digest, sharing one UTF-8 charset.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 缓存key
 */

public interface CacheKey {
    String CHARSET_NAME = "UTF-8";
    Charset CHARSET = Charset.forName(CHARSET_NAME);

    @Override
    boolean equals(Object other);
    @Override
    int hashCode();
    void updateDiskCacheKey(@NonNull MessageDigest messageDigest);
}
