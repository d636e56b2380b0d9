// Stand-in for Umeng share's image media (the Umeng SDK is not served).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage extends BaseMediaObject {
    public enum CompressStyle {
        SCALE
    }

    public CompressStyle compressStyle;

    public UMImage(Context context, String imageUrl) {
        this.url = imageUrl;
    }
}
