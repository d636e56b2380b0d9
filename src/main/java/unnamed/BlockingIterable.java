/*
 * Turns the source into an Iterable whose iterators block the calling thread until an item
 * arrives. Each iterator() call builds a new BlockingSubscriber, subscribes it through
 * oj0.v2(source).g3(), and returns that same object as the Iterator, so every iteration has its
 * own subscription. onNext runs on the producing side, stores the newest item in an
 * AtomicReference and signals a Semaphore. hasNext waits on that semaphore, moves the stored item
 * into current, and next hands out its value.
 */
package unnamed;

import io.reactivex.internal.util.ExceptionHelper;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;

public final class BlockingIterable<T>
        implements Iterable<T> {

    public final l21<? extends T> source;

    public BlockingIterable(l21<? extends T> source) {
        this.source = source;
    }

    @Override
    public Iterator<T> iterator() {
        BlockingSubscriber<T> subscriber = new BlockingSubscriber<>();
        oj0.v2(source).g3().subscribe(subscriber);
        return subscriber;
    }

    /**
     * Receives the signals of the source and hands them to the thread that iterates.
     *
     * @param <T>
     *            the value type
     */
    public static final class BlockingSubscriber<T> extends oy0<ak0<T>> implements Iterator<T> {

        public ak0<T> current;
        /**
         * A permit is released only when onNext fills an empty slot, so after a single iterating
         * thread acquires one, the slot holds an item.
         */
        public final Semaphore available = new Semaphore(0);
        /**
         * Holds just the newest unread item, so a later onNext replaces one the iterator has not
         * taken yet.
         */
        public final AtomicReference<ak0<T>> latest = new AtomicReference<>();

        @Override
        public void onNext(ak0<T> t) {
            // release only if the previous value was already taken
            if (latest.getAndSet(t) == null) {
                available.release();
            }
        }

        @Override
        public void onError(Throwable t) {
            ey0.O(t);
        }

        @Override
        public void onComplete() {
            // unused
        }

        @Override
        public boolean hasNext() {
            if (current != null && current.g()) {
                throw ExceptionHelper.d(current.d());
            }
            if (current == null || current.h()) {
                if (current == null) {
                    try {
                        available.acquire();
                    } catch (InterruptedException ex) {
                        dispose();
                        current = ak0.b(ex);
                        throw ExceptionHelper.d(ex);
                    }

                    // Emptying the slot lets the next onNext release a fresh permit, which the
                    // following wait can take.
                    ak0<T> n = latest.getAndSet(null);
                    current = n;

                    if (n.g()) {
                        throw ExceptionHelper.d(n.d());
                    }
                }
            }
            return current.h();
        }

        @Override
        public T next() {
            if (hasNext()) {
                if (current.h()) {
                    T v = current.e();
                    // Clearing current makes the following hasNext wait for a new item rather than
                    // return this one again.
                    current = null;
                    return v;
                }
            }
            throw new NoSuchElementException();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Read-only iterator.");
        }
    }

}
