/*
 * A single-method test that says whether an object, which may be null, is accepted.
 */
package unnamed;

import android.support.annotation.Nullable;

public interface Matcher {

    boolean accepts(@Nullable Object object);
}
