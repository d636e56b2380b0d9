package unnamed;

import android.net.Uri;
import android.support.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * An base {@link ModelLoader} for translating http
 * {@link android.net.Uri}s to {@link GlideUrl}s.
 *
 * @param <Data> The type of data that will be loaded from the given
 *               {@link GlideUrl} (for example, InputStream)
 */
public class UriLoader<Data> implements ModelLoader<Uri, Data> {
  /**
   * Matching is exact and case-sensitive, so only the lowercase "http" and "https" schemes are
   * accepted.
   */
  private static final Set<String> SCHEMES = Collections.unmodifiableSet(
      new HashSet<>(Arrays.asList("http", "https")));
  private final ModelLoader<GlideUrl, Data> glideUrlLoader;

  public UriLoader(ModelLoader<GlideUrl, Data> glideUrlLoader) {
    this.glideUrlLoader = glideUrlLoader;
  }

  @Override
  public LoadData<Data> buildLoadData(@NonNull Uri uri, int width, int height,
      @NonNull Options options) {
    // The full URI string is passed on, so the query and fragment stay in the URL.
    GlideUrl url = new GlideUrl(uri.toString());
    return glideUrlLoader.buildLoadData(url, width, height, options);
  }

  @Override
  public boolean handles(@NonNull Uri uri) {
    // A URI with no scheme returns null here, and contains(null) is false, so such URIs are not
    // handled.
    return SCHEMES.contains(uri.getScheme());
  }

  /**
   * Factory for loading {@link InputStream}s from http/https
   * {@link android.net.Uri}s.
   */
  public static class Factory implements ModelLoaderFactory<Uri, InputStream> {

    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      // Delegates to whatever loader the factory has registered for GlideUrl to InputStream.
      return new UriLoader<>(multiFactory.build(GlideUrl.class, InputStream.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
