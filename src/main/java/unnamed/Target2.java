/*
 * Defines a destination that receives a load's request, size callbacks, start, failure, the ready
 * resource with its transcode resource, and clearing; it also acts as a lifecycle listener.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * A target that loaded resources are delivered to.
 */
public interface Target2<R> extends LifecycleListener {
    /**
     * Set to Integer.MIN_VALUE, a value no real width or height can equal.
     */
    int SIZE_ORIGINAL = Integer.MIN_VALUE;

    void setRequest(@Nullable Request2 request);

    @Nullable
    Request2 getRequest();

    void getSize(@NonNull SizeReadyCallback cb);

    void removeCallback(@NonNull SizeReadyCallback cb);

    void onLoadStarted(@Nullable Drawable placeholder);

    void onLoadFailed(@Nullable Drawable errorDrawable);

    void onResourceReady(@NonNull R resource,
                         @Nullable TranscodeResource<? super R> transition);

    void onLoadCleared(@Nullable Drawable placeholder);
}
