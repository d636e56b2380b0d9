/*
 * Memory cache that keeps nothing. put hands any non-null resource straight to the removal
 * listener and returns null, remove finds nothing, and both sizes report 0.
 * setResourceRemovedListener must be called before the first put with a resource, since put calls
 * the listener without a null check.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class NoOpTransformer implements MemoryCache {

    private ResourceRemovedListener callback;

    @Nullable
    @Override
    public Resource<?> remove(@NonNull CacheKey key) {
        return null;
    }

    @Nullable
    @Override
    public Resource<?> put(@NonNull CacheKey key, @Nullable Resource<?> resource) {
        if (resource != null) {
            callback.onResourceRemoved(resource);
        }
        return null;
    }

    @Override
    public void setResourceRemovedListener(@NonNull ResourceRemovedListener listener) {
        this.callback = listener;
    }

    @Override
    public long getCurrentSize() {
        return 0;
    }

    @Override
    public long getMaxSize() {
        return 0;
    }

    @Override
    public void setSizeMultiplier(float multiplier) {
        // Do nothing.
    }

    @Override
    public void trimMemory(int level) {
        // Do nothing.
    }

    @Override
    public void clearMemory() {
        // Do nothing.
    }
}
