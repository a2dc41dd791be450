/*
 * Holds serializers in a map keyed by TypeKey and reads that map while holding the instance lock,
 * for lookups by JavaType or by Class.
 */
package app.serialization3;

import com.fasterxml.jackson.databind.JavaType;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import o6.TypeKey;

public final class SerializerCache {
    /**
     * Starts with a capacity of 64. Any code that writes to the map must also synchronize on this
     * instance for the locked reads to be meaningful.
     */
    public final HashMap<TypeKey, z5.JsonSerializer<Object>> cache = new HashMap<>(64);
    public final AtomicReference<m6.b_2> typeResolverRef = new AtomicReference<>();

    public final z5.JsonSerializer<Object> findCachedSerializer(JavaType type) {
        z5.JsonSerializer<Object> valueSerializer;
        synchronized (this) {
            valueSerializer = this.cache.get(new TypeKey(type, false));
        }
        return valueSerializer;
    }

    public final z5.JsonSerializer<Object> findCachedSerializerByClass(Class<?> type) {
        z5.JsonSerializer<Object> valueSerializer;
        synchronized (this) {
            valueSerializer = this.cache.get(new TypeKey(type, false));
        }
        return valueSerializer;
    }
}
