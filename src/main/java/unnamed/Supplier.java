/*
 * Yields an l21 of T from each argument-less get call.
 */
package unnamed;

public interface Supplier<T> {
  l21<T> get();
}
