/*
 * Converts VersionedParcelable objects to and from streams and Parcelable wrappers. Stream reading
 * and writing go through a ParcelStream that is given only an input or only an output stream.
 * toParcelable wraps an object in a ParcelImpl, and fromParcelable unwraps it again.
 */
package unnamed;

import android.os.Parcelable;
import android.support.annotation.RestrictTo;

import androidx.versionedparcelable.ParcelImpl;

import java.io.InputStream;
import java.io.OutputStream;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ParcelableSerializer {
    private ParcelableSerializer() {

    }

    public static <T extends VersionedParcelable> T readFromStream(InputStream stream) {
        // Only the input stream is set; the output side is null.
        ParcelStream pin = new ParcelStream(stream, null);
        return pin.readVersionedParcelable();
    }

    public static <T extends VersionedParcelable> T fromParcelable(Parcelable parcelable) {
        // Only ParcelImpl wrappers, such as those made by toParcelable, can be unwrapped; any
        // other Parcelable throws IllegalArgumentException.
        if (!(parcelable instanceof ParcelImpl)) {
            throw new IllegalArgumentException("Invalid parcel");
        }
        return ((ParcelImpl) parcelable).getVersionedParcel();
    }

    public static void writeToStream(VersionedParcelable src, OutputStream stream) {
        ParcelStream pout = new ParcelStream(null, stream);
        pout.writeVersionedParcelable(src);
        // Closes the ParcelStream after the object is written.
        pout.close();
    }

    public static Parcelable toParcelable(VersionedParcelable src) {
        return new ParcelImpl(src);
    }
}
