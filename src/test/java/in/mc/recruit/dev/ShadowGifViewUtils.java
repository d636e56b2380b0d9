package in.mc.recruit.dev;

import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * android-gif-drawable's native decoder can't load on the JVM. GifImageView.setImageResource and
 * setBackgroundResource ask GifViewUtils.setResource first, which would make a GifDrawable: here
 * it answers "not a GIF", so the view does what a plain ImageView does.
 * Registered for every test and the start in robolectric.properties.
 */
@Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
public class ShadowGifViewUtils {

    @Implementation
    protected static boolean setResource(ImageView view, boolean isSrc, int resId) {
        return false;
    }
}
