/*
 * Startup hook given the application context, an InitConfig and an InitCallback.
 */
package unnamed;

import android.content.Context;

public interface Initializer {
    void init(Context applicationContext,
                            InitConfig configure,
                            InitCallback callback);
}
