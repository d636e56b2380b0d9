/*
 * A Single that subscribes to a Publisher, requests all items and counts them. When the source
 * completes, it reports the total as its success value; an error is passed on instead. The
 * CountSubscriber is also the Disposable handed downstream, and its upstream field doubles as the
 * disposed flag.
 */
package unnamed;

import io.reactivex.internal.operators.flowable.FlowableCount;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

/**
 * Consumes the source Publisher and emits its number of items after a terminal event.
 *
 * @param <T> the source value type
 */
public final class CountOperator<T> extends Single<Long> implements FuseToFlowable<Long> {


    public final Publisher<T> source;

    public CountOperator(Publisher<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(final SingleCallback<? super Long> t) {
        source.subscribe(new CountSubscriber(t));
    }

    @Override
    public Flowable<Long> fuseToFlowable() {
        // Fused form for when the count is consumed as a Flowable; it wraps the same source in
        // FlowableCount.
        return RxJavaPlugins.onAssembly(new FlowableCount<T>(source));
    }

    public static final class CountSubscriber implements Subscriber<Object>, Disposable {
        public final SingleCallback<? super Long> downstream;

        public long count;

        public Subscription upstream;
        public CountSubscriber(SingleCallback<? super Long> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            upstream.cancel();
            upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public boolean isDisposed() {
            return upstream == SubscriptionHelper.CANCELLED;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // validate rejects a second subscription, so only the first one is stored and
            // requested from.
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
                // Demand is unbounded, since items are only counted and never buffered.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(Object t) {
            count++;
        }

        @Override
        public void onError(Throwable t) {
            // Terminal events also store CANCELLED, so isDisposed turns true after an error or
            // completion.
            upstream = SubscriptionHelper.CANCELLED;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            upstream = SubscriptionHelper.CANCELLED;
            // An empty source succeeds with 0; three items give 3.
            downstream.onSuccess(count);
        }
    }
}
