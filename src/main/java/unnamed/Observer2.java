package unnamed;

/**
 * Receives values pushed to it, followed by either an error or completion.
 *
 * @param <T>
 *            the value type
 */
public interface Observer2<T> {
  /**
   * Receives the next value.
   *
   * @param t
   *          the value
   */
  void onNext(T t);

  /**
   * Receives the error that ended the sequence.
   *
   * @param e
   *          the error
   */
  void onError(Throwable e);

  /**
   * Called when the sequence has ended without an error.
   */
  void onComplete();
}
