/*
 * Looks for already-transformed resources in the disk cache. Each startNext call walks pairs of
 * source key and registered resource class, builds a ResourceCacheKey and asks the disk cache for
 * a file; on a hit it tries the model loaders for that file until one produces a fetcher whose
 * data class has a load path. The fetcher reports back through onDataReady or onLoadFailed, which
 * forward to the callback tagged as RESOURCE_DISK_CACHE. The indices are fields, so each call
 * resumes where the last one stopped.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.util.List;

/**
 * Generates data fetchers using cached transformed resource data.
 */
public class ResourceCacheGenerator implements DataFetcher2,
        FetcherCallbacks.DataCallback<Object> {

    private final DecodeHelper<?> helper;
    private final DataFetcher2.DataFetcherCallback cb;

    private int sourceIdIndex;
    /**
     * Starts at -1 so the first increment in the search loop lands on class 0.
     */
    private int resourceClassIndex = -1;
    private CacheKey sourceKey;
    private List<ModelLoader<File, ?>> modelLoaders;
    private int modelLoaderIndex;
    /**
     * volatile so a cancel() from another thread sees the latest fetcher.
     */
    private volatile ModelLoader.LoadData<?> loadData;
    private File cacheFile;
    private ResourceCacheKey resourceCacheKey;

    public ResourceCacheGenerator(DecodeHelper<?> helper, DataFetcher2.DataFetcherCallback cb) {
        this.helper = helper;
        this.cb = cb;
    }

    @Override
    public boolean startNext() {
        List<CacheKey> sourceIds = helper.getCacheKeys();
        if (sourceIds.isEmpty()) {
            return false;
        }
        List<Class<?>> resourceClasses = helper.getRegisteredResourceClasses();
        if (resourceClasses.isEmpty()) {
            // With no resource classes, a File target ends the search quietly; any other target
            // throws.
            if (File.class.equals(helper.getTranscodeClass())) {
                return false;
            }
            throw new IllegalStateException(
                "Failed to find any load path from " + helper.getModelClass() + " to "
                    + helper.getTranscodeClass());
        }

        // With 2 keys and 3 classes the pairs are probed as (0,0),(0,1),(0,2),(1,0),(1,1),(1,2);
        // after the last miss sourceIdIndex reaches 2 and the method returns false.
        while (modelLoaders == null || !hasNextModelLoader()) {
            resourceClassIndex++;
            if (resourceClassIndex >= resourceClasses.size()) {
                sourceIdIndex++;
                if (sourceIdIndex >= sourceIds.size()) {
                    return false;
                }
                resourceClassIndex = 0;
            }

            CacheKey sourceId = sourceIds.get(sourceIdIndex);
            Class<?> resourceClass = resourceClasses.get(resourceClassIndex);
            ResourceTransformation<?> transformation =
                helper.getTransformation(resourceClass);
            resourceCacheKey =
                new ResourceCacheKey(
                    helper.getArrayPool(),
                    sourceId,
                    helper.getSignature(),
                    helper.getWidth(),
                    helper.getHeight(),
                    transformation,
                    resourceClass,
                    helper.getOptions());
            cacheFile = helper.getDiskCache().get(resourceCacheKey);
            // On a miss the loop continues, because modelLoaders still has no unused loader.
            if (cacheFile != null) {
                this.sourceKey = sourceId;
                modelLoaders = helper.getModelLoaders(cacheFile);
                modelLoaderIndex = 0;
            }
        }

        // Cleared so cancel and the callbacks never see a fetcher from an earlier attempt.
        loadData = null;
        boolean started = false;
        while (!started && hasNextModelLoader()) {
            // The post-increment makes a later call continue with the next loader for the same
            // file.
            ModelLoader<File, ?> modelLoader = modelLoaders.get(modelLoaderIndex++);
            loadData =
                modelLoader.buildLoadData(cacheFile, helper.getWidth(),
                    helper.getHeight(), helper.getOptions());
            // Skips loaders that return nothing or whose data class cannot be decoded.
            if (loadData != null && helper.hasLoadPath(loadData.fetcher.getDataClass())) {
                started = true;
                loadData.fetcher.loadData(helper.getPriority(), this);
            }
        }
        // False means no loader for this file could start.
        return started;
    }

    private boolean hasNextModelLoader() {
        return modelLoaderIndex < modelLoaders.size();
    }

    @Override
    public void onDataReady(Object data) {
        cb.onDataFetcherReady(sourceKey, data,
            loadData.fetcher, DataSource.RESOURCE_DISK_CACHE, resourceCacheKey);
    }

    @Override
    public void onLoadFailed(@NonNull Exception e) {
        cb.onDataFetcherFailed(resourceCacheKey, e, loadData.fetcher,
            DataSource.RESOURCE_DISK_CACHE);
    }

    @Override
    public void cancel() {
        // The local copy keeps the null check and the cancel on the same value.
        ModelLoader.LoadData<?> local = loadData;
        if (local != null) {
            local.fetcher.cancel();
        }
    }
}
