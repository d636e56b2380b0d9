/*
 * Gives AssetPathFetcher an InputStream form: the asset is opened with AssetManager.open, and the
 * same stream is later closed.
 */
package unnamed;

import android.content.res.AssetManager;
import android.support.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

/**
 * A DataFetcher that retrieves an {@link InputStream} for a Asset path.
 */
public class StreamAssetPathFetcher extends AssetPathFetcher<InputStream> {

    public StreamAssetPathFetcher(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @Override
    public InputStream openAsset(AssetManager assetManager, String path) throws IOException {
        // Throws IOException when the path names no asset.
        return assetManager.open(path);
    }

    @Override
    public void close(InputStream data) throws IOException {
        data.close();
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        // Reports the data type this fetcher yields.
        return InputStream.class;
    }


}
