/*
 * Keeps encoders in an ordered list keyed by data class and returns the first one whose class
 * accepts the requested type; append adds at the end, prepend at the front, and every public
 * method synchronizes on the registry.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.load.Encoder;

/**
 * Contains an ordered list of {@link Encoder}s capable of encoding arbitrary data types.
 */
public class EncoderRegistry {

    private final List<Entry<?>> entries = new ArrayList<>();

    public synchronized <Z> void append(@NonNull Class<Z> dataClass, @NonNull Encoder<Z> encoder) {
        entries.add(new Entry<>(dataClass, encoder));
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public synchronized <Z> Encoder<Z> getEncoder(@NonNull Class<Z> dataClass) {
        int size = entries.size();
        // Scans in list order, so with entries for Object and then String, asking for String
        // returns the Object encoder; returns null if nothing matches.
        for (int i = 0; i < size; i++) {
            Entry<?> entry = entries.get(i);
            if (entry.handles(dataClass)) {
                return (Encoder<Z>) entry.encoder;
            }
        }
        return null;
    }

    public synchronized <Z> void prepend(@NonNull Class<Z> dataClass, @NonNull Encoder<Z> encoder) {
        entries.add(0, new Entry<>(dataClass, encoder));
    }

    public static final class Entry<T> {
        private final Class<T> dataClass;
        public final Encoder<T> encoder;

        public Entry(@NonNull Class<T> dataClass, @NonNull Encoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }

        public boolean handles(@NonNull Class<?> dataClass) {
            // A supertype matches, so an entry for CharSequence also handles String.
            return this.dataClass.isAssignableFrom(dataClass);
        }
    }
}
