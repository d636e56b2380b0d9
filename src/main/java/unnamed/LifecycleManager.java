package unnamed;

import android.support.annotation.NonNull;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Dispatches lifecycle events to the registered listeners.
 * <p>
 * A newly added listener at once receives the current state: onDestroy if destroyed,
 * otherwise onStart if started, otherwise onStop.
 * <p>
 * Removing a Listener will prevent any further calls into the listener.
 */
public class LifecycleManager implements LifecycleProvider {
    /**
     * Keys are weak, so a listener with no other references can vanish from the set without
     * removeListener being called.
     */
    private final Set<LifecycleListener> lifecycleListeners = Collections.newSetFromMap(new WeakHashMap<LifecycleListener, Boolean>());

    /**
     * Whether start has been called.
     */
    private boolean started;
    /**
     * Whether destroy has been called.
     */
    private boolean destroyed;

    @Override
    public void addListener(@NonNull LifecycleListener listener) {
        //添加到集合中
        lifecycleListeners.add(listener);

        // destroyed is checked first, because calling start after destroy leaves both flags true.
        if (destroyed) {
            listener.onDestroy();
        } else if (started) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @Override
    public void removeListener(@NonNull LifecycleListener listener) {
        this.lifecycleListeners.remove(listener);
    }

    public void destroy() {
        // The flag is set before dispatch, so a listener added during these callbacks receives
        // onDestroy at once.
        this.destroyed = true;
        // Iterates a snapshot rather than the live set, so callbacks can add or remove listeners
        // safely.
        for (LifecycleListener lifecycleListener : CollectionUtils.getSnapshot(lifecycleListeners)) {
            lifecycleListener.onDestroy();
        }
    }

    public void start() {
        this.started = true;
        //遍历集合中的lifecycleListeners
        for (LifecycleListener lifecycleListener : CollectionUtils.getSnapshot(lifecycleListeners)) {
            lifecycleListener.onStart();
        }
    }

    public void stop() {
        this.started = false;
        for (LifecycleListener lifecycleListener : CollectionUtils.getSnapshot(lifecycleListeners)) {
            lifecycleListener.onStop();
        }
    }
}
