package in.mc.recruit.dev;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * android-gif-drawable's native decoder can't load on the JVM. With the library instrumented
 * (robolectric.properties) its native methods would quietly answer 0 and a GifDrawable would fail
 * later with a zero-sized bitmap: here loading the decoder fails at once, as it does on the JVM,
 * so new GifDrawable(...) throws a LinkageError (the screens catch it and show the placeholder).
 */
@Implements(className = "pl.droidsonroids.gif.LibraryLoader", isInAndroidSdk = false)
public class ShadowGifLibraryLoader {

    @Implementation
    protected static void loadLibrary() {
        throw new UnsatisfiedLinkError("no native GIF decoder on the JVM");
    }
}
