package unnamed;

import android.support.annotation.NonNull;

/**
 * An interface for a factory that given a Model type and a Data type produces a
 * {@link ModelLoader}.
 *
 * @param <T> The type of the model to be loaded.
 * @param <Y> The type of the data that will be loaded from the model.
 */
public interface ModelLoaderFactory<T, Y> {

    /**
     * Returns a new {@link ModelLoader} for the model and data types of this factory.
     */
    @NonNull
    ModelLoader<T, Y> build(
            @NonNull ModelLoaderRegistry multiFactory
    );

    void teardown();
}
