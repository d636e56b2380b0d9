/*
 * Starts the given listener synchronously inside onEnter; no fields are kept, so one instance can
 * serve any number of listeners.
 */
package unnamed;

import android.support.annotation.NonNull;

/**
 * <p>
 *     进入时立即通知监听者 onStart，退出时不做处理
 * </p>
 */
public class DefaultCallback implements LifecycleProvider {

    @Override
    public void onEnter(@NonNull final StateListener lifecycle) {
        lifecycle.onStart();
    }

    @Override
    public void onExit(@NonNull final StateListener lifecycle) {
    }
}
