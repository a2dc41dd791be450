package providers;

public interface Provider<T> {
    /**
     * Returns a value of type T on each call; the contract says nothing about caching.
     */
    T provide();
}
