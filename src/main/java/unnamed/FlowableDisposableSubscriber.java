package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.disposables.Disposable;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Forwards completion and error signals to a downstream {@link Subscriber}; requests are ignored.
 *
 * @param <T> the value type of the downstream
 */
public final class FlowableDisposableSubscriber<T> implements Observer, Subscription {

    /** The downstream subscriber. */
    public final Subscriber<? super T> downstream;

    /** The disposable. */
    public Disposable disposable;

    public FlowableDisposableSubscriber(Subscriber<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void cancel() {
        disposable.dispose();
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        downstream.onError(t);
    }

    @Override
    public void onSubscribe(Disposable d) {
        if(DisposableHelper.validate(disposable, d)) {
            disposable = d;

            downstream.onSubscribe(this);
        }
    }

    @Override
    public void request(long n) {

    }
}
