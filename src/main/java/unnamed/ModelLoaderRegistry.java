/*
 * Keeps an ordered list of entries, each pairing a model class and a data class with a factory,
 * and builds ModelLoaders from them. append and prepend place entries at the end or the front, and
 * remove and replace edit them. build and buildModelLoaders walk the list in order and ask each
 * matching entry's factory for a loader. Matching uses isAssignableFrom, so an entry for a
 * supertype serves its subtypes. Factories receive the registry itself, so building can recurse
 * into it; the inProgress set skips entries already being built. All public methods are
 * synchronized on the registry.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.util.Pools;

import com.bumptech.glide.Registry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ModelLoaderRegistry {
    private static final MultiModelLoaderFactory defaultFactory = new MultiModelLoaderFactory();
    /**
     * build returns this loader when no entry produced one but at least one entry was skipped as
     * in progress; one instance serves every type pair through an unchecked cast.
     */
    private static final ModelLoader<Object, Object> emptyLoader = new EmptyModelLoader();
    /**
     * build and buildModelLoaders return loaders in this order, so prepended entries come first.
     */
    private final List<Entry<?, ?>> entries = new ArrayList<>();
    /**
     * Holds entries whose factory is currently running. Entry does not override equals, so
     * membership is by identity.
     */
    private final Set<Entry<?, ?>> inProgress = new HashSet<>();
    private final Pools.Pool<List<Throwable>> throwablePool;
    private final MultiModelLoaderFactory factory;

    public ModelLoaderRegistry(@NonNull Pools.Pool<List<Throwable>> throwableListPool){
        this(throwableListPool, defaultFactory);

    }

    @VisibleForTesting
    public ModelLoaderRegistry(@NonNull Pools.Pool<List<Throwable>> throwableListPool,
                   @NonNull MultiModelLoaderFactory mmlFactory){
        this.throwablePool = throwableListPool;
        this.factory = mmlFactory;
    }

    public synchronized  <Model, Data> void append(@NonNull Class<Model> modelClass,
                                                   @NonNull Class<Data> dataClass, @NonNull  ModelLoaderFactory<? extends  Model, ? extends  Data> factory){
        addEntry(modelClass, dataClass, factory, true);

    }

    public synchronized <Model, Data> void prepend(@NonNull Class<Model> modelClass,
                                                   @NonNull Class<Data> dataClass, @NonNull ModelLoaderFactory<? extends  Model, ? extends  Data> factory){
        addEntry(modelClass, dataClass, factory, false);

    }

    private <Model, Data> void addEntry(@NonNull Class<Model> modelClass,
                                        @NonNull Class<Data> dataClass, @NonNull ModelLoaderFactory<? extends Model, ? extends  Data> factory, boolean append){
        Entry<Model, Data> entry = new Entry<>(modelClass, dataClass, factory);
        // Index size() adds at the end and index 0 at the front, so prepending A and then B gives
        // [B, A, ...].
        entries.add(append ? entries.size() : 0, entry);
    }

    /**
     * Removes every entry whose model and data classes equal or are supertypes of the given ones,
     * and returns their factories in list order. The list is empty if none match.
     */
    @NonNull
    public synchronized  <Model, Data> List<ModelLoaderFactory<? extends Model, ? extends Data>> remove(@NonNull  Class<Model> modelClass, @NonNull Class<Data> dataClass){
        List<ModelLoaderFactory<? extends  Model, ? extends  Data>> factories = new ArrayList<>();

        for (Iterator<Entry<?, ?>> iterator = entries.iterator(); iterator.hasNext();){
            Entry<?, ?> entry = iterator.next();
            if (entry.handlesModelAndData(modelClass, dataClass)){
                iterator.remove();
                factories.add(this.<Model, Data>getEntryFactory(entry));
            }

        }
        return factories;
    }

    @NonNull
    public synchronized <Model, Data> List<ModelLoaderFactory<? extends  Model, ? extends  Data>> replace(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass, @NonNull ModelLoaderFactory<? extends  Model, ? extends  Data> factory){
        // The new factory is appended, so it goes last rather than taking the removed entries'
        // positions.
        List<ModelLoaderFactory<? extends  Model, ? extends  Data>> removed = remove(modelClass, dataClass);
        append(modelClass, dataClass, factory);
        return removed;
    }

    @NonNull
    public synchronized  <Model, Data> ModelLoader<Model, Data> build(@NonNull  Class<Model> modelClass, @NonNull  Class<Data> dataClass){
        try{
            List<ModelLoader<Model, Data>> loaders = new ArrayList<>();
            boolean ignoredAnyEntries = false;
            // Example: with entries [A: String to InputStream, B: Object to InputStream],
            // build(String, InputStream) returns a multi-loader over [A's loader, B's loader],
            // while build(Integer, InputStream) returns B's loader alone.
            for (Entry<?, ?> entry : entries){
                // Entries already being built are skipped to avoid recursing into themselves.
                if (inProgress.contains(entry)){
                    // Set for any in-progress entry, even one that would not match these classes.
                    ignoredAnyEntries = true;
                    continue;
                }
                if(entry.handlesModelAndData(modelClass, dataClass)){
                    // The entry is marked before its factory runs and unmarked after, so a nested
                    // build from that factory skips it.
                    inProgress.add(entry);
                    loaders.add(this.<Model, Data>buildModelLoader(entry));
                    inProgress.remove(entry);

                }
            }
            if (loaders.size() > 1){
                return factory.build(loaders, throwablePool);
            } else if (loaders.size() == 1){
                return (ModelLoader<Model, Data>) loaders.get(0);
            } else if (ignoredAnyEntries) {
                // Nothing produced a loader but something was skipped, so the outer build gets a
                // loader that handles nothing instead of an exception.
                return getEmptyLoader();

            } else {
                throw new Registry.NoModelLoaderAvailableException(modelClass, dataClass);
            }
        } catch (Throwable throwable){
            // A failure inside a nested build can leave entries marked; clearing the whole set
            // lets later calls use them again.
            inProgress.clear();
            throw throwable;
        }
    }

    /**
     * Matches on the model class only and returns one loader per matching entry, possibly with
     * different data classes. It skips in-progress entries silently and returns an empty list, not
     * an exception, when nothing matches.
     */
    @NonNull
    public synchronized <Model> List<ModelLoader<Model, ?>> buildModelLoaders(@NonNull  Class<Model> modelClass){

        try {
            List<ModelLoader<Model, ?>> loaders = new ArrayList<>();

            for (Entry<?, ?> entry : entries){
                if (inProgress.contains(entry)){
                    continue;
                }
                if (entry.handlesModel(modelClass)){
                    inProgress.add(entry);
                    loaders.add(this.<Model, Object>buildModelLoader(entry));
                    inProgress.remove(entry);
                }
            }
            return loaders;

        } catch (Throwable throwable){
            inProgress.clear();
            throw throwable;
        }
    }

    @SuppressWarnings("unchecked")
    @NonNull
    private <Model, Data> ModelLoader<Model, Data> buildModelLoader(@NonNull Entry<?, ?> entry){
        // The factory receives this registry so it can build further loaders, and a null result
        // fails checkNotNull.
        return (ModelLoader<Model, Data>) Preconditions.checkNotNull(entry.factory.build(this));
    }

    /**
     * Returns the distinct data classes, in entry order, of the entries whose model class accepts
     * the given one.
     */
    @NonNull
    public synchronized List<Class<?>> getHandledClasses(@NonNull Class<?> modelClass){
        List<Class<?>> result = new ArrayList<>();
        for (Entry<?, ?> entry : entries){
            if(!result.contains(entry.dataClass) && entry.handlesModel(modelClass)){
                result.add(entry.dataClass);
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    private static<Model, Data> ModelLoader<Model, Data> getEmptyLoader(){
        return (ModelLoader<Model, Data>) emptyLoader;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    private <Model, Data> ModelLoaderFactory<Model, Data> getEntryFactory(@NonNull Entry<?, ?> entry){
        return (ModelLoaderFactory<Model, Data>)entry.factory;
    }

    public static class Entry<Model, Data> {
        private final Class<Model> modelClass;
        public final Class<Data> dataClass;
        public final ModelLoaderFactory<? extends Model, ? extends  Data> factory;
        public Entry(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass,
                     @NonNull ModelLoaderFactory<? extends  Model, ? extends  Data> factory){
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }
        public boolean handlesModel(@NonNull Class<?> modelClass){
            // True when the given class equals or extends this entry's model class, so an entry
            // registered for Object handles every model.
            return this.modelClass.isAssignableFrom(modelClass);
        }
        public boolean handlesModelAndData(@NonNull Class<?> modelClass, @NonNull Class<?> dataClass){
            return handlesModel(modelClass) && this.dataClass.isAssignableFrom(dataClass);
        }
    }

    public static class MultiModelLoaderFactory{
        @NonNull
        public <Model, Data> MultiModelLoader<Model, Data> build(
                @NonNull List<ModelLoader<Model, Data>> loaders, @NonNull Pools.Pool<List<Throwable>> throwableListPool){
            return new MultiModelLoader<>(loaders, throwableListPool);
        }
    }

    /**
     * buildLoadData returns null and handles returns false, so it never takes on any model.
     */
    public static class EmptyModelLoader implements ModelLoader<Object, Object>{

        @Nullable

        @Override
        public LoadData<Object> buildLoadData(@NonNull Object model, int width, int height, @NonNull Options options) {
            return null;
        }

        @Override
        public boolean handles(@NonNull Object model) {
            return false;
        }
    }

}
