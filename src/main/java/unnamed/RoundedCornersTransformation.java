/*
 * Bitmap transformation set by one positive radius. Its method a passes the pool, the source
 * bitmap and the radius to ef.p and ignores the requested output size. equals, hashCode and
 * updateDiskCacheKey depend only on the radius, so two instances with equal radii compare equal
 * and feed identical bytes to the digest.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Rounds the corners of the source {@link Bitmap} with a fixed radius.
 */
public final class RoundedCornersTransformation extends me {
    private static final String ID = "com.bumptech.glide.load.resource.bitmap.RoundedCorners";
    private static final byte[] ID_BYTES = ID.getBytes(v9.b);

    private final int roundingRadius;


    /**
     * @param roundingRadius radius of corner rounding, must be greater than 0
     */
    public RoundedCornersTransformation(int roundingRadius) {
        // A radius of 0 or less makes the condition passed to kj.a false.
        kj.a(roundingRadius > 0, "roundingRadius must be greater than 0.");
        this.roundingRadius = roundingRadius;
    }

    @Override
    public Bitmap a(@NonNull wb pool, @NonNull Bitmap toTransform,
                    int outWidth, int outHeight) {
        return ef.p(pool, toTransform, roundingRadius);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RoundedCornersTransformation) {
            RoundedCornersTransformation other = (RoundedCornersTransformation) o;
            return roundingRadius == other.roundingRadius;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return mj.o(-569625254,
                mj.n(roundingRadius));
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);

        // The radius is written as four big-endian bytes after ID_BYTES. For example, radius 8
        // adds 00 00 00 08.
        byte[] data = ByteBuffer.allocate(4).putInt(roundingRadius).array();
        messageDigest.update(data);
    }

}
