package app.common;

import androidx.annotation.RecentlyNonNull;

import java.util.HashMap;

/**
 * Abstract utility class that helps to retain and re-use one instance per unique input.
 */
public abstract class ComputingCache<K, V> {
    public final HashMap<K, V> cache = new HashMap<>();

    @RecentlyNonNull
    public final V getOrCreate(@RecentlyNonNull K input) {
        // The check and the insert happen under one lock, so create runs at most once per key even
        // with concurrent callers.
        synchronized (cache) {
            // containsKey is used instead of a null check, so a null value that was already cached
            // is returned and not recreated.
            if (cache.containsKey(input)) {
                return cache.get(input);
            }

            V result = create(input);
            cache.put(input, result);
            return result;
        }
    }

    @RecentlyNonNull
    public abstract V create(@RecentlyNonNull K input);
}
