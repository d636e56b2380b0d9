package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import java.util.Arrays;

/**
 * Registers for size changes on a View and reports the last size it received.
 *
 * @param <T> The type of resource that will be loaded that will be sized.
 */
public class SizeResolver<T> implements y8.b<T>, hi {
  /**
   * Set only while no size has arrived yet; f clears it once a size is known.
   */
  @Nullable
  private SizeViewTarget target;
  private int[] size;

  public SizeResolver() {

  }

  public SizeResolver(@NonNull View view) {
    target = new SizeViewTarget(view, this);
  }

  @Override
  public void f(int width, int height) {
    // The first reported size is kept for good, and the view target is dropped, so later watchView
    // calls do nothing.
    this.size = new int[] { width, height };
    this.target = null;
  }

  @Override
  @Nullable
  public int[] a(@NonNull T resource, int width, int height) {
    if (this.size != null) {
      // Hands out a copy so callers cannot change the stored size. Returns null until f has run.
      return Arrays.copyOf(this.size, this.size.length);
    } else {
      return null;
    }
  }

  public void watchView(@NonNull View view) {
    // Only the first view is watched; a second call while waiting, or after a size is known, is
    // ignored.
    if (this.size == null && this.target == null) {
      this.target = new SizeViewTarget(view, this);
    }
  }

  /**
   * Target that only passes the size of the given view on to the callback.
   */
  public static final class SizeViewTarget extends ki<View, Object> {

    public SizeViewTarget(@NonNull View view, @NonNull hi callback) {
      super(view);
      this.q(callback);
    }

    @Override
    public void c(@NonNull  Object resource, @Nullable qi<? super Object> transition) {
      // the resource is not needed, only the size
    }
  }
}
