/*
 * Maps a triple of data, resource and transcode classes to a class list, and every map access
 * locks on the map itself. Lookups reuse a single jj key held in an AtomicReference rather than
 * allocating one per call.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Thread safe class that caches multiple classes into a single key for easy re-use and equality
 * checking.
 */
public class gh {
  private final AtomicReference<jj> reusableKeyRef = new AtomicReference<>();
  private final ArrayMap<jj, List<Class<?>>> cache = new ArrayMap<>();

  public void a() {
    synchronized (cache) {
      cache.clear();
    }
  }

  @Nullable
  public List<Class<?>> b(
      @NonNull Class<?> dataClass,
      @NonNull Class<?> resourceClass,
      @NonNull Class<?> transcodeClass) {
    // getAndSet(null) takes the spare key exclusively, so concurrent lookups never mutate the same
    // key, and a thread that finds it taken allocates a new one.
    jj key = reusableKeyRef.getAndSet(null);
    if (key == null) {
      key = new jj(dataClass, resourceClass, transcodeClass);
    } else {
      key.b(dataClass, resourceClass, transcodeClass);
    }
    final List<Class<?>> result;
    synchronized (cache) {
      result = cache.get(key);
    }
    // The key is returned to the reference only after the get has finished comparing it.
    reusableKeyRef.set(key);
    return result;
  }

  public void c(
      @NonNull Class<?> dataClass,
      @NonNull Class<?> resourceClass,
      @NonNull Class<?> transcodeClass,
      @NonNull List<Class<?>> registeredResourceClasses) {
    synchronized (cache) {
      cache.put(
          new jj(dataClass, resourceClass, transcodeClass), registeredResourceClasses);
    }
  }
}
