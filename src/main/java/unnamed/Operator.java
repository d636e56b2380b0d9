/*
 * Maps a downstream lk0 to the upstream one; apply may throw.
 */
package unnamed;

public interface Operator<Downstream, Upstream> {
  lk0<? super Upstream> apply(lk0<? super Downstream> observer) throws Exception;
}
