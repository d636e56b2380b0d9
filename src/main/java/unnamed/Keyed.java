/*
 * Exposes a string key that implementations may leave null.
 */
package unnamed;

import android.support.annotation.Nullable;

public interface Keyed {
  @Nullable
  String getKey();
}
