/*
 * Reuses up to 20 idle objects: acquire takes a pooled one or calls create, and release keeps an
 * object only while fewer than 20 are held.
 */
package unnamed;

import java.util.Queue;

/**
 * 缓存对象重复利用
 */

public abstract class ObjectPool<T extends Poolable> {

    private static final int MAX_SIZE = 20;
    private final Queue<T> objects = CollectionUtils.createQueue(MAX_SIZE);

    public abstract T create();

    public T acquire() {
        T result = objects.poll();
        if (result == null) {
            result = create();
        }
        return result;
    }

    public void release(T object) {
        if (objects.size() < MAX_SIZE) {
            objects.offer(object);
        }
    }
}
