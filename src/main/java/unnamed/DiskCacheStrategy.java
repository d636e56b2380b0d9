/*
 * Five fixed strategies, each answering four yes/no questions. They decide whether source data may
 * be cached and whether transformed resources may be cached. They decide whether data from a given
 * DataSource is written as source, and whether a decoded resource is encoded to disk, given its
 * source, whether it came from an alternate cache key, and its EncodeStrategy. Callers only read
 * the constants and query them, and no instance holds mutable state.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;

/**
 * Strategies deciding what is written to and read from the disk cache.
 */
public abstract class DiskCacheStrategy {
    /**
     * Caches both kinds. Source is written only when it came from REMOTE, and a resource is
     * encoded unless it was itself read from the resource disk cache or the memory cache, so
     * resources that are already cached are not written again.
     */
    public static final DiskCacheStrategy ALL =
            new DiskCacheStrategy() {
                @Override
                public boolean isDataCacheable() {
                    return true;
                }

                @Override
                public boolean isResourceCacheable() {
                    return true;
                }

                @Override
                public boolean isSourceCacheable(DataSource dataSource) {
                    return dataSource == DataSource.REMOTE;
                }

                @Override
                public boolean isEncodeCacheable(
                        boolean fromAlternateCacheKey,
                        DataSource dataSource,
                        EncodeStrategy encodeStrategy) {
                    return dataSource != DataSource.RESOURCE_DISK_CACHE
                            && dataSource != DataSource.MEMORY_CACHE;
                }
            };
    /**
     * Caches source data only. isSourceCacheable accepts every DataSource except DATA_DISK_CACHE
     * and MEMORY_CACHE, so LOCAL and REMOTE data are both stored, and isEncodeCacheable is always
     * false.
     */
    public static final DiskCacheStrategy DATA =
            new DiskCacheStrategy() {
                @Override
                public boolean isDataCacheable() {
                    return true;
                }

                @Override
                public boolean isResourceCacheable() {
                    return false;
                }

                @Override
                public boolean isSourceCacheable(DataSource dataSource) {
                    return dataSource != DataSource.DATA_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
                }

                @Override
                public boolean isEncodeCacheable(
                        boolean fromAlternateCacheKey,
                        DataSource dataSource,
                        EncodeStrategy encodeStrategy) {
                    return false;
                }
            };
    /**
     * Caches only transformed resources. No source is written, and encoding follows the same rule
     * as ALL.
     */
    public static final DiskCacheStrategy RESOURCE =
            new DiskCacheStrategy() {
                @Override
                public boolean isDataCacheable() {
                    return false;
                }

                @Override
                public boolean isResourceCacheable() {
                    return true;
                }

                @Override
                public boolean isSourceCacheable(DataSource dataSource) {
                    return false;
                }

                @Override
                public boolean isEncodeCacheable(
                        boolean fromAlternateCacheKey,
                        DataSource dataSource,
                        EncodeStrategy encodeStrategy) {
                    return dataSource != DataSource.RESOURCE_DISK_CACHE
                            && dataSource != DataSource.MEMORY_CACHE;
                }
            };
    /** Returns false for every check. */
    public static final DiskCacheStrategy NONE =
            new DiskCacheStrategy() {
                @Override
                public boolean isDataCacheable() {
                    return false;
                }

                @Override
                public boolean isResourceCacheable() {
                    return false;
                }

                @Override
                public boolean isSourceCacheable(DataSource dataSource) {
                    return false;
                }

                @Override
                public boolean isEncodeCacheable(
                        boolean fromAlternateCacheKey,
                        DataSource dataSource,
                        EncodeStrategy encodeStrategy) {
                    return false;
                }
            };
    /**
     * Source is cached only for REMOTE data. A resource is encoded only when its EncodeStrategy is
     * TRANSFORMED and it came either from LOCAL or from DATA_DISK_CACHE under an alternate cache
     * key. For example, LOCAL with TRANSFORMED gives true, REMOTE with TRANSFORMED gives false,
     * and LOCAL with any other strategy gives false.
     */
    public static final DiskCacheStrategy AUTOMATIC =
            new DiskCacheStrategy() {
                @Override
                public boolean isDataCacheable() {
                    return true;
                }

                @Override
                public boolean isResourceCacheable() {
                    return true;
                }

                @Override
                public boolean isSourceCacheable(DataSource dataSource) {
                    return dataSource == DataSource.REMOTE;
                }

                @Override
                public boolean isEncodeCacheable(
                        boolean fromAlternateCacheKey,
                        DataSource dataSource,
                        EncodeStrategy encodeStrategy) {
                    // The parentheses make the TRANSFORMED check apply to both sides of the OR.
                    return ((fromAlternateCacheKey && dataSource == DataSource.DATA_DISK_CACHE)
                            || dataSource == DataSource.LOCAL) && encodeStrategy == EncodeStrategy.TRANSFORMED;
                }
            };

    public abstract boolean isDataCacheable();

    public abstract boolean isResourceCacheable();

    public abstract boolean isSourceCacheable(DataSource dataSource);

    public abstract boolean isEncodeCacheable(
            boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodeStrategy);
}
