package unnamed;

/**
 * Keeps the last received value; on error drops it, records the error and releases the waiter.
 *
 * @param <T> the consumed value type
 */

public final class zm0<T> extends xm0<T> {

    @Override
    public void onError(Throwable t) {
        a = null;
        b = t;
        countDown();
    }

    @Override
    public void onNext(T t) {
        // Overwrites the held value without releasing the waiter; only onError here counts down.
        a = t;
    }
}
