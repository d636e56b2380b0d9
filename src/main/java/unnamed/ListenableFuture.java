/*
 * A Future that also acts as a Target2 for the same result type.
 */
package unnamed;

import java.util.concurrent.Future;

public interface ListenableFuture<R> extends Future<R>, Target2<R> {}
