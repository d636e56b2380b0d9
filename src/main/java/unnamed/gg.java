/*
 * Turns an nb of Z into an nb of R under y9 options, or returns null.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface gg<Z, R> {
  @Nullable nb<R> a(@NonNull nb<Z> toTranscode, @NonNull y9 options);
}
