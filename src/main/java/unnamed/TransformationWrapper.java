/*
 * Applies a wrapped bitmap transformation to the first frame of a DrawableWrapper and stores the
 * result on the drawable. The frame is wrapped in a BitmapResource backed by the shared bitmap
 * pool, and the wrapped transformation runs on it. The temporary resource is recycled when a
 * different one comes back, and the original drawable resource is returned. Equality, hashing and
 * the disk key all defer to the wrapped transformation.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import java.security.MessageDigest;

/**
 * Applies a {@link Bitmap} transformation to the first frame of a {@link DrawableWrapper}.
 */
public class TransformationWrapper implements ResourceTransformation<DrawableWrapper> {
    private final ResourceTransformation<Bitmap> wrapped;

    public TransformationWrapper(ResourceTransformation<Bitmap> wrapped) {
        // A null wrapped transformation fails at construction instead of later in transform or
        // equals.
        this.wrapped = Preconditions.checkNotNull(wrapped);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof TransformationWrapper) {
            TransformationWrapper other = (TransformationWrapper) o;
            return wrapped.equals(other.wrapped);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }

    @NonNull
    @Override
    public Resource<DrawableWrapper> transform(@NonNull Context context, @NonNull Resource<DrawableWrapper> resource, int outWidth, int outHeight) {
        DrawableWrapper drawable = resource.get();
        BitmapPool drawableBitmapOol = GlideRequestManager.get(context).getBitmapPool();
        Bitmap firstFrame = drawable.getFirstFrame();

        Resource<Bitmap> bitmapResource = new BitmapResource(firstFrame, drawableBitmapOol);
        Resource<Bitmap> transformed = wrapped.transform(context, bitmapResource, outWidth, outHeight);
        // Recycles the temporary resource only when the transformation returned a different one;
        // if it returned the input itself, recycling would release the bitmap that is still in
        // use.
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.recycle();
        }

        Bitmap result = transformed.get();

        // The drawable keeps both the transformation and its output bitmap, and the same resource
        // object is returned rather than a new one.
        drawable.setFrameTransformation(wrapped, result);
        return resource;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Delegates to the wrapped transformation, so two wrappers around equal transformations
        // produce the same disk key.
        wrapped.updateDiskCacheKey(messageDigest);
    }

}
