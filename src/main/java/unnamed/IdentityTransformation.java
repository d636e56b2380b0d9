package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/**
 * A simple {@link ResourceTranscoder} that returns the resource it is passed.
 *
 * @param <Z> The type of the resource.
 */
public class IdentityTransformation<Z> implements ResourceTranscoder<Z, Z> {
    /**
     * One shared instance serves every type. The unchecked cast holds because transcode never
     * depends on Z.
     */
    private static final IdentityTransformation<?> INSTANCE = new IdentityTransformation<>();

    @SuppressWarnings("unchecked")
    public static <Z> ResourceTranscoder<Z, Z> getInstance() {
        return (ResourceTranscoder<Z, Z>) INSTANCE;
    }

    @Nullable
    @Override
    public Resource<Z> transcode(@NonNull Resource<Z> toTranscode, @NonNull Options options) {
        // The same object is returned, so releasing it affects the caller's resource too.
        return toTranscode;
    }
}
