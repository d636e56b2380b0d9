/*
 * Model loader for Uri input, plus a Factory whose c builds a new loader from the stored Context
 * on every call. b returns load data, made of the Uri wrapped in zi and the result of sa.f, only
 * when ra.d accepts the width and height and the options hold a connect timeout of exactly -1.
 * Otherwise it returns null.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.InputStream;

/**
 * Loads {@link java.io.InputStream}s for {@link android.net.Uri}s when the size and option
 * checks pass.
 */
public class UriModelLoader implements nd<Uri, InputStream> {

  /**
   * Factory creating {@link UriModelLoader}s.
   */
  public static class Factory implements od<Uri, InputStream> {
    private final Context context;

    public Factory(Context context) {
      this.context = context;
    }

    @Override
    @NonNull
    public nd<Uri, InputStream> c(rd multiFactory) {
      return new UriModelLoader(context);
    }

    @Override
    public void a() {
      // Do nothing.
    }
  }

  private final Context context;

  public UriModelLoader(Context context) {
    this.context = context.getApplicationContext();
  }

  @Override
  @Nullable
  public nd.a<InputStream> b(
      @NonNull Uri uri, int width, int height, @NonNull y9 options) {
    boolean isThumbnail = ra.d(width, height);
    boolean isTimeoutInfinite = isThumbnail && isInfiniteTimeout(options);
    // isTimeoutInfinite already implies isThumbnail, so this returns null unless both hold. For
    // example, a size that passes ra.d with a timeout of 5000 still gets null.
    if (!isThumbnail || !isTimeoutInfinite) {
      return null;
    }
    return new nd.a<>(new zi(uri), sa.f(context, uri));
  }

  private boolean isInfiniteTimeout(y9 options) {
    Long connectTimeout = options.a(hf.g);
    // A missing option gives false here instead of failing on unboxing.
    return connectTimeout != null && connectTimeout == -1L;
  }

  @Override
  public boolean a(@NonNull Uri uri) {
    return ra.c(uri);
  }
}
