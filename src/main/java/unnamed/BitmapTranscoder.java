/*
 * Adapts a transcoder that works on Drawables so it can serve any resource type R. Subclasses
 * supply toBitmap. Each result from the delegate is wrapped, so that a ready R is turned into a
 * Bitmap, placed in a BitmapDrawable built with the target view's Resources, and passed on to the
 * delegate.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

public abstract class BitmapTranscoder<R> implements ResourceTranscoder2<R> {
    private final ResourceTranscoder2<Drawable> delegate;

    public BitmapTranscoder(ResourceTranscoder2<Drawable> delegate) {
        this.delegate = delegate;
    }

    /**
     * Called for every ready resource; the returned bitmap becomes the content of the
     * BitmapDrawable.
     */
    public abstract Bitmap toBitmap(R resource);

    @Override
    public TranscodeResource<R> transcode(DataSource template, boolean provider) {
        return  new TranscodedResource(delegate.transcode(template, provider));
    }

    public final class TranscodedResource implements TranscodeResource<R> {
        private final TranscodeResource<Drawable> delegate;

        public TranscodedResource(TranscodeResource<Drawable> delegate) {
            this.delegate = delegate;
        }

        @Override
        public boolean onResourceReady(R resource,
                                       TranscodeResource.Callback callback) {
            // Using the view's Resources gives the BitmapDrawable that display's density.
            Resources resources = callback.getView().getResources();
            BitmapDrawable drawable = new BitmapDrawable(resources, toBitmap(resource));

            // The returned flag is whatever the wrapped Drawable resource reports.
            return delegate.onResourceReady(drawable, callback);
        }
    }
}
