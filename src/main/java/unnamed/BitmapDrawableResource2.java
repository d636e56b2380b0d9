package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * A resource wrapping an {@link BitmapDrawable}.
 */
public final class BitmapDrawableResource2 implements Resource<BitmapDrawable>,
    Initializable {
  /**
   * A resource that shows the wrapped bitmap resource as a drawable built on the given Resources.
   */
  private final Resources resources;
  private final Resource<Bitmap> bitmapResource;

  /**
   * Returns a new resource wrapping the given {@link BitmapDrawable} if possible or null if the given resource is null.
   *
   * @param resources The {@link Resources} to create the {@link BitmapDrawable}.
   * @param bitmapResource The resource to wrap.
   */
  @Nullable
  public static Resource<BitmapDrawable> create(@NonNull Resources resources,
      @Nullable Resource<Bitmap> bitmapResource) {
    // A null bitmap resource yields null rather than an empty wrapper.
    if (bitmapResource == null) {
      return null;
    }

    return new BitmapDrawableResource2(resources, bitmapResource);
  }

  /**
   * Creates a new resource wrapping the given {@link Bitmap} in an {@link BitmapDrawable} and a {@link
   * BitmapResource}, using the {@link BitmapPool} of the given {@link Context}.
   *
   * @param bitmap The Bitmap to wrap.
   * @deprecated Use {@link #create(Resources, Resource)}.
   */
  @Deprecated
  public static BitmapDrawableResource2 obtainFromContext(Context context, Bitmap bitmap) {
    return obtainFromResources(context.getResources(), GlideRequestManager.get(context).getBitmapPool(), bitmap);
  }

  /**
   * Creates a new resource wrapping the given {@link Bitmap} in an {@link BitmapDrawable} and a {@link
   * BitmapResource} with the given {@link Resources}.
   *
   * @see #create(Resources, Resource)
   *
   * @param resources The resources to create the {@link BitmapDrawable} on.
   * @param bitmap The {@link Bitmap} to put in a {@link BitmapResource} and then wrap in {@link
   *     BitmapDrawableResource2}.
   * @deprecated Use {@link #create(Resources, Resource)}
   */
  @Deprecated
  public static BitmapDrawableResource2 obtainFromResources(Resources resources, BitmapPool bitmapPool,
      Bitmap bitmap) {
    // The cast holds because create only builds this class; a null from obtain passes through as a
    // null result.
    return (BitmapDrawableResource2) create(resources, BitmapResource.obtain(bitmap, bitmapPool));
  }

  private BitmapDrawableResource2(@NonNull Resources resources,
      @NonNull Resource<Bitmap> bitmapResource) {
    this.resources = Preconditions.checkNotNull(resources);
    this.bitmapResource = Preconditions.checkNotNull(bitmapResource);
  }

  @Override
  public int getSize() {
    // The drawable adds no storage of its own, so the reported size is the bitmap resource's.
    return bitmapResource.getSize();
  }

  @Override
  public void initialize() {
    // Only forwarded when the wrapped resource supports initialization; otherwise this does
    // nothing.
    if (bitmapResource instanceof Initializable) {
      ((Initializable) bitmapResource).initialize();
    }
  }

  @Override
  public void recycle() {
    // Recycling goes to the wrapped bitmap resource, which every drawable returned by get shares.
    bitmapResource.recycle();
  }

  @Override
  @NonNull
  public Class<BitmapDrawable> getResourceClass() {
    return BitmapDrawable.class;
  }

  @Override
  @NonNull
  public BitmapDrawable get() {
    // Each call builds a new drawable around the same bitmap, so callers never share drawable
    // state.
    return new BitmapDrawable(resources, bitmapResource.get());
  }
}
