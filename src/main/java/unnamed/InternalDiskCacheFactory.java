package unnamed;

import android.content.Context;

import java.io.File;

/**
 * A disk cache factory for a directory inside the internal cache directory.
 */
public final class InternalDiskCacheFactory extends DiskCacheFactory {

    public InternalDiskCacheFactory(Context context) {
        // 262144000 bytes is 250 × 1024 × 1024, which is 250 MB.
        this(context, "image_manager_disk_cache", 262144000L);
    }

    /**
     * @param context       A context.
     * @param diskCacheSize The size of the cache in bytes.
     */
    public InternalDiskCacheFactory(Context context, long diskCacheSize) {
        this(context, "image_manager_disk_cache", diskCacheSize);
    }

    /**
     * @param context       A context.
     * @param diskCacheName The name of the directory within the
     *                      internal cache directory to write to.
     * @param diskCacheSize The size of the cache in bytes.
     */
    public InternalDiskCacheFactory(final Context context, final String diskCacheName, final long diskCacheSize) {
        super(new DiskCacheFactory.CacheDirectoryGetter() {
            @Override
            public File getCacheDirectory() {
                // Resolved each time the directory is requested, not when the factory is built.
                File cacheDirectory = context.getCacheDir();
                // With no cache directory from the context, the null is passed on to the caller.
                if (cacheDirectory == null) {
                    return null;
                }

                // A null name makes the cache write straight into the cache directory.
                if (diskCacheName != null) {
                    return new File(cacheDirectory, diskCacheName);
                }

                return cacheDirectory;
            }
        }, diskCacheSize);
    }
}
