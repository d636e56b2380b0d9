/*
 * Emitter interface that adds Flowable-style request counting and cancellation controls on top of
 * Observer2's signals.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

public interface FlowableEmitter<T> extends Observer2<T> {

  void setDisposable(Disposable s);

  void setCancellable(Cancellable c);

  long requested();

  boolean isCancelled();

  FlowableEmitter<T> serialize();
}
