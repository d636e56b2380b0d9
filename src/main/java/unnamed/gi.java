/*
 * Deprecated uh base that reports a size fixed at construction to every hi callback passed to q.
 * The size is checked first with mj.v, and the no-argument constructor uses Integer.MIN_VALUE for
 * both dimensions.
 */
package unnamed;

import android.support.annotation.NonNull;

@Deprecated
public abstract class gi<Z> extends uh<Z> {
  private final int width;
  private final int height;

  public gi() {
    this(Integer.MIN_VALUE, Integer.MIN_VALUE);
  }

  public gi(int width, int height) {
    this.width = width;
    this.height = height;
  }

  @Override
  public final void q(@NonNull hi cb) {
    // The check runs here rather than in the constructor, so an invalid size only fails once q is
    // called.
    if (!mj.v(width, height)) {
      throw new IllegalArgumentException(
          "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
              + " width: "
              + width
              + " and height: "
              + height
              + ", either provide dimensions in the constructor"
              + " or call override()");
    }
    cb.f(width, height);
  }

  // Default empty impl.
  @Override
  public void b(@NonNull hi cb) { }
}
