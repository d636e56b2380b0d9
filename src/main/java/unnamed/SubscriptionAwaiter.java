/*
 * Blocks the calling thread until a latch reaches zero. If the thread is interrupted while
 * waiting, it disposes the given subscription, restores the interrupt flag and throws
 * IllegalStateException.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;
import io.reactivex.disposables.Disposable;

public final class SubscriptionAwaiter {

  private SubscriptionAwaiter() {
    throw new IllegalStateException("No instances!");
  }

  public static void awaitSubscription(CountDownLatch completion, Disposable disposable) {
    // The latch has already counted down, so the method returns without blocking and an interrupt
    // cannot happen here.
    if (completion.getCount() == 0) {
      return;
    }

    try {
      completion.await();
    } catch (InterruptedException e) {
      disposable.dispose();
      Thread.currentThread().interrupt();
      throw new IllegalStateException("Interrupted while waiting for subscription to complete.", e);
    }
  }
}
