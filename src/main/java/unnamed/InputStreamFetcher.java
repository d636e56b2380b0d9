package unnamed;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * Serves one wrapped stream, rewound to its start on every loadData call.
 */
public final class InputStreamFetcher implements DataFetcher<InputStream> {
    private final RecyclableBufferedInputStream stream;
    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes. reset() only works while fewer bytes than this have been
     * read since the mark.
     */
    private static final int MARK_LIMIT = 5 * 1024 * 1024;

    /**
     * Wraps the stream in a buffered stream and marks its start so it can be rewound.
     *
     * @param inputStream The stream to wrap.
     * @param byteArrayPool The pool the stream can use for byte arrays.
     */
    public InputStreamFetcher(InputStream inputStream, ArrayPool byteArrayPool) {
        stream = new RecyclableBufferedInputStream(inputStream, byteArrayPool);
        // Marks before any read, so the mark sits at byte 0.
        stream.mark(MARK_LIMIT);
    }

    @Override
    public void cleanup() {
        stream.f();
    }

    @NonNull
    @Override
    public InputStream loadData() throws IOException {
        // Rewind to the marked start before handing the stream out.
        stream.reset();
        return stream;
    }

    /**
     * The factory class that creates {@link InputStreamFetcher }
     */
    public static final class StreamFetcherFactory implements DataFetcherFactory<InputStream> {
        private final ArrayPool byteArrayPool;

        public StreamFetcherFactory(ArrayPool byteArrayPool) {
            this.byteArrayPool = byteArrayPool;
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataFetcher<InputStream> build(InputStream resource) {
            return new InputStreamFetcher(resource, byteArrayPool);
        }
    }
}
