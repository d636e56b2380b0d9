package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Represents an observer that receives only one signal via onSuccess or onError methods.
 *
 * @param <T> the value type
 */
public interface SingleCallback<T> {

  void onSubscribe(Disposable d);

  void onSuccess(T value);

  void onError(Throwable e);
}
