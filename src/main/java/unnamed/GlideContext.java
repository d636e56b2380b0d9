/*
 * Wraps the application context and holds the shared objects a load needs: array pool, registry,
 * engine, image view target factory, default options, request listeners and a transcoder map. All
 * values are set once in the constructor and read through getters. getTranscoder finds a
 * transition builder for a requested class by trying an exact match, then a supertype match, then
 * a default.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.widget.ImageView;

import com.bumptech.glide.Registry;

import java.util.List;
import java.util.Map;

/** Context for loads in Glide. */
public class GlideContext extends ContextWrapper {

  /**
   * Returned by getTranscoder when no key in the map matches the requested class, either exactly
   * or as a supertype.
   */
  @VisibleForTesting
  public static final TransitionBuilder<?, ?> DEFAULT_TRANSCODER = new DefaultTransitionBuilder<>();

  private final ArrayPool arrayPool;
  private final Registry registry;
  private final ImageViewTargetFactory imageViewTargetFactory;
  private final List<RequestListener<Object>> requestListeners;
  private final RequestDefaults defaultOptions;
  private final Engine engine;
  private final boolean logRequestOrigins;
  private final int logLevel;
  private final Map<Class<?>, TransitionBuilder<?, ?>> transcoderFactories;

  public GlideContext(
      @NonNull Context baseContext,
      @NonNull ArrayPool arrayPool,
      @NonNull Registry registry,
      @NonNull ImageViewTargetFactory imageViewTargetFactory,
      @NonNull Engine engine,
      @NonNull Map<Class<?>, TransitionBuilder<?, ?>> transcoderFactories,
      @NonNull List<RequestListener<Object>> defaultRequestListeners,
      @NonNull RequestDefaults defaultOptions,
      boolean isLoggingRequestOriginsEnabled,
      int logLevel) {
    // Stores the application context rather than the one passed in, so holding this object does
    // not keep a shorter-lived context such as an Activity alive.
    super(baseContext.getApplicationContext());
    this.arrayPool = arrayPool;
    this.registry = registry;
    this.imageViewTargetFactory = imageViewTargetFactory;
    this.engine = engine;
    // The caller's list reference is stored as is, and getRequestListeners returns that same
    // reference.
    this.requestListeners = defaultRequestListeners;
    this.transcoderFactories = transcoderFactories;
    this.defaultOptions = defaultOptions;
    this.logRequestOrigins = isLoggingRequestOriginsEnabled;
    this.logLevel = logLevel;
  }

  /** Builds an {@link ViewTarget} for the given {@link android.widget.ImageView}. */
  @NonNull
  public <X> ViewTarget<ImageView, X> buildImageViewTarget(
      @NonNull ImageView imageView, @NonNull Class<X> transcodeClass) {
    return imageViewTargetFactory.buildTarget(imageView, transcodeClass);
  }

  @NonNull
  public ArrayPool getArrayPool() {
    return arrayPool;
  }

  public List<RequestListener<Object>> getRequestListeners() {
    return requestListeners;
  }

  public Engine getEngine() {
    return engine;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public <T> TransitionBuilder<?, T> getTranscoder(@NonNull Class<T> transcodeClass) {
    // An exact key match is tried first and returned with no scan of the map.
    TransitionBuilder<?, T> result = (TransitionBuilder<?, T>) transcoderFactories.get(transcodeClass);
    if (result == null) {
      // Otherwise the loop scans for keys that are supertypes of transcodeClass, and because it
      // never breaks, the last match in the map's iteration order wins. For example, with entries
      // for Drawable and Object, a request for BitmapDrawable matches both, and which one is
      // returned depends on that order.
      for (Map.Entry<Class<?>, TransitionBuilder<?, ?>> entry : transcoderFactories.entrySet()) {
        if (entry.getKey().isAssignableFrom(transcodeClass)) {
          result = (TransitionBuilder<?, T>) entry.getValue();
        }
      }
    }

    return result == null ? (TransitionBuilder<?, T>) DEFAULT_TRANSCODER : result;
  }

  @NonNull
  public RequestDefaults getDefaultOptions() {
    return defaultOptions;
  }

  public int getLogLevel() {
    return logLevel;
  }

  @NonNull
  public Registry getRegistry() {
    return registry;
  }

  public boolean isLoggingRequestOrigins() {
    return logRequestOrigins;
  }
}
