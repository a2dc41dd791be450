package providers;

public interface NestedProvider extends Provider<Object> {
    /**
     * Gives access to the provider it wraps, alongside its own provide.
     */
    Provider<?> inner();
}
