package unnamed;

import io.reactivex.Flowable;

/**
 * A contract to provide a {@link Flowable} source.
 *
 * @param <T> the element type
 */
public interface SourceProvider<T> {
  /**
   * Gets the source for sequence.
   *
   * @return the source for sequence
   */
  Flowable<T> getSource();
}
