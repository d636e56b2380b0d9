package unnamed;

/**
 * Wraps a Single and ignores its resulting value, relaying success as completion and failure as is.
 *
 * @param <T> the success value type, which is ignored
 */
public final class CompletableFromSingle<T> extends Completable {

    public final SingleSource<T> source;

    public CompletableFromSingle(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        source.subscribe(new SingleToCompletableObserver<T>(observer));
    }

    public static final class SingleToCompletableObserver<T> implements SingleCallback<T> {

        public final CompletableObserver observer;

        public SingleToCompletableObserver(CompletableObserver observer) {
            this.observer = observer;
        }

        @Override
        public void onError(Throwable e) {
            observer.onError(e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The upstream disposable is handed straight down, so disposing the completable
            // disposes the single.
            observer.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            // The success value is discarded; only the fact of success is relayed.
            observer.onComplete();
        }

    }
}
