/*
 * Applies a transformation written for Bitmap resources to BitmapDrawable resources by wrapping it
 * in a DrawableTransformation that is built in the constructor. transform widens the incoming
 * resource to a Drawable resource and runs the wrapped transformation on it. It then checks that
 * the result still holds a BitmapDrawable before narrowing it back. equals, hashCode and
 * updateDiskCacheKey all delegate to the wrapped transformation, so two instances around equal
 * transformations compare equal and write the same cache key.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import java.security.MessageDigest;

/**
 * A {@link ResourceTransformation} for {@link BitmapDrawable}s.
 *
 * <p>Internally wraps a {@link DrawableTransformation}.
 */
@Deprecated
public class BitmapDrawableTransformation implements ResourceTransformation<BitmapDrawable> {
    private final ResourceTransformation<Drawable> transformation;

    public BitmapDrawableTransformation(ResourceTransformation<Bitmap> transformation) {
        this.transformation = Preconditions.checkNotNull(new DrawableTransformation(transformation, false));
    }

    private static Resource<BitmapDrawable> castToBitmapDrawable(Resource<Drawable> resource) {
        // Checking here turns a result of the wrong type into an IllegalArgumentException that
        // names the value, rather than a ClassCastException later in the caller.
        if (!(resource.get() instanceof BitmapDrawable)) {
            throw new IllegalArgumentException("Wrapped transformation unexpectedly returned"
                    + " a non BitmapDrawable resource: " + resource.get());
        }
        // The cast goes through the raw Resource type because Java forbids a direct cast between
        // the two parameterized types.
        return (Resource<BitmapDrawable>) (Resource) resource;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BitmapDrawableTransformation) {
            BitmapDrawableTransformation other = (BitmapDrawableTransformation) o;
            return this.transformation.equals(other.transformation);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return transformation.hashCode();
    }

    @NonNull
    @Override
    public Resource<BitmapDrawable> transform(@NonNull Context context, @NonNull Resource<BitmapDrawable> resource,
                                              int outWidth, int outHeight) {
        Resource<Drawable> drawableResource = castToDrawable(resource);
        Resource<Drawable> transformed = transformation.transform(context, drawableResource, outWidth, outHeight);
        return castToBitmapDrawable(transformed);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        transformation.updateDiskCacheKey(messageDigest);
    }

    private static Resource<Drawable> castToDrawable(Resource<BitmapDrawable> resource) {
        // Generic types are erased at run time, so this cast cannot fail, and since a
        // BitmapDrawable is a Drawable the wrapped transformation gets a valid Drawable resource.
        return (Resource<Drawable>) (Resource) resource;
    }
}
