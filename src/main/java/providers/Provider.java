package providers;

import dagger.hilt.internal.GeneratedComponentManager;

public interface Provider<T> extends GeneratedComponentManager<T> {
    /**
     * Returns a value of type T on each call; the contract says nothing about caching.
     */
    T provide();

    /** Hilt's runtime reads the component through this name. */
    @Override
    default T generatedComponent() {
        return provide();
    }
}
