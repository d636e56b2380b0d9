/*
 * Decodes image bytes held in a ByteBuffer into a Bitmap, delegating both the format check and the
 * decode to one shared Downsampler.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * A {@link ResourceDecoder} that converts an {@link java.nio.ByteBuffer}
 * of image data to a {@link android.graphics.Bitmap} using
 * {@link Downsampler}.
 */
public class ByteBufferBitmapDecoder implements ResourceDecoder<ByteBuffer, Bitmap> {

    private final Downsampler downsampler;

    public ByteBufferBitmapDecoder(Downsampler downsampler) {
        this.downsampler = downsampler;
    }

    @Override
    public boolean handles(@NonNull ByteBuffer source, @NonNull Options options) {
        // The options are ignored; only the downsampler's inspection of the buffer decides.
        return downsampler.handles(source);
    }

    @Override
    public Resource<Bitmap> decode(@NonNull ByteBuffer source, int width, int height,
                                   @NonNull Options options) throws IOException {
        // The buffer is wrapped as a stream because the downsampler reads streams; width and
        // height pass through unchanged.
        InputStream is = ByteBufferStreams.toStream(source);
        return downsampler.decode(is, width, height, options);
    }


}
