/*
 * Tracks the resources currently in use by key, holding each wrapper only through a weak reference
 * registered with one reference queue. The constructor starts a loop on the executor that blocks
 * on that queue; when a wrapper is garbage collected, cleanupResource drops its map entry and, if
 * a strong reference to the underlying resource was kept, rewraps it and reports it released to
 * the resource listener. setResourceListener has to be called before any cleanup, because
 * cleanupResource locks on that listener. shutdown sets a flag that the loop checks between queue
 * items.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 将活动资源以弱引用放入HashMap中
 */

public final class ActiveResources {
    private final boolean cacheEnabled;

    @VisibleForTesting
    public final Map<CacheKey, ResourceWeakReference> activeResources = new HashMap<>();
    private ResourceWrapper.ResourceListener resourceListener;

    private final Executor executor;

    private final ReferenceQueue<ResourceWrapper<?>> referenceQueue = new ReferenceQueue<>();

    @Nullable
    private volatile ResourceRemovedListener resourceRemovedListener;

    private volatile boolean shutdown;

    public ActiveResources(boolean cacheEnabled) {
        this(cacheEnabled, Executors.newSingleThreadExecutor(new ResourceThreadFactory()));
    }

    @VisibleForTesting
    public ActiveResources(boolean cacheEnabled, Executor executor) {
        this.cacheEnabled = cacheEnabled;
        this.executor = executor;
        // The loop never returns until shutdown, so it occupies the executor's thread for the
        // object's lifetime.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                cleanReferenceQueue();
            }
        });
    }

    public synchronized void activate(CacheKey key, ResourceWrapper<?> resourceWrapper) {
        // The new reference keeps the resource strongly only when the wrapper is cacheable and
        // cacheEnabled is true.
        ResourceWeakReference toPut = new ResourceWeakReference(key, resourceWrapper, referenceQueue, cacheEnabled);
        ResourceWeakReference removed = activeResources.put(key, toPut);
        // Releasing a replaced entry clears its referent and drops its resource, so it is never
        // passed to the listener as released.
        if (removed != null) {
            removed.release();
        }
    }

    public synchronized void deactivate(CacheKey key) {
        ResourceWeakReference removed = activeResources.remove(key);
        if (removed != null) {
            removed.release();
        }
    }

    @Nullable
    public ResourceWrapper<?> get(CacheKey key) {
        ResourceWeakReference activeRef;
        synchronized (this) {
            activeRef = activeResources.get(key);
        }
        if (activeRef == null) {
            return null;
        }
        ResourceWrapper<?> active = activeRef.get();
        // Covers a wrapper that was collected but not yet taken from the queue: it is cleaned up
        // here instead of being returned.
        if (active == null) {
            cleanupResource(activeRef);
        }
        return active;
    }

    public void cleanReferenceQueue() {
        while (!shutdown) {
            try {
                ResourceWeakReference ref = (ResourceWeakReference) referenceQueue.remove();
                cleanupResource(ref);
                ResourceRemovedListener r = resourceRemovedListener;
                if (r != null) {
                    r.onResourceRemoved();
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the loop continues until shutdown is set.
                Thread.currentThread().interrupt();
            }

        }
    }

    @VisibleForTesting
    public void setResourceRemovedListener(ResourceRemovedListener listener) {
        this.resourceRemovedListener = listener;
    }

    public void setResourceListener(ResourceWrapper.ResourceListener listener) {
        // Locks the listener first and then this, the same order cleanupResource uses, so the two
        // never wait on each other in reverse.
        synchronized (listener) {
            synchronized (this) {
                this.resourceListener = listener;
            }
        }
    }

    public void cleanupResource(@NonNull ResourceWeakReference ref) {
        synchronized (resourceListener) {
            synchronized (this) {
                activeResources.remove(ref.key);
                // Non-cacheable entries, or entries whose resource was not retained or was
                // released, are only removed.
                if (!ref.cacheable || ref.resource == null) {
                    return;
                }
                // The retained resource outlived its collected wrapper, so a fresh wrapper bound
                // to the same key and listener carries it to onResourceReleased.
                ResourceWrapper<?> newWrapper = new ResourceWrapper<>(ref.resource, true, false);
                newWrapper.setResourceListener(ref.key, resourceListener);
                resourceListener.onResourceReleased(ref.key, newWrapper);
            }
        }
    }

    @VisibleForTesting
    public void shutdown() {
        shutdown = true;
        if (executor instanceof ExecutorService) {
            ExecutorUtils.shutdownAndAwaitTermination((ExecutorService) executor);
        }
    }

    @VisibleForTesting
    public static final class ResourceWeakReference extends WeakReference<ResourceWrapper<?>> {
        public final CacheKey key;
        public final boolean cacheable;

        @Nullable
        public Resource<?> resource;

        public ResourceWeakReference(@NonNull CacheKey key,
                                     @NonNull ResourceWrapper<?> wrapper,
                                     @NonNull ReferenceQueue<? super ResourceWrapper<?>> queue,
                                     boolean isActiveResourceRetentionAllowed) {
            super(wrapper, queue);
            this.key = Preconditions.checkNotNull(key);
            // For example, a cacheable wrapper with retention allowed keeps its resource; if
            // either condition is false, resource is null.
            this.resource = wrapper.isCacheable() && isActiveResourceRetentionAllowed
                    ? Preconditions.checkNotNull(wrapper.getResource()) : null;
            this.cacheable = wrapper.isCacheable();
        }

        public void release() {
            resource = null;
            clear();
        }
    }

    @VisibleForTesting
    public interface ResourceRemovedListener {
        void onResourceRemoved();

    }
}
