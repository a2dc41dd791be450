/*
 * Keyed bag of Option values that also serves as a cache key: equality and hash come from the map,
 * and updateDiskCacheKey feeds each entry into a digest through its option's updater. get falls
 * back to the option's own default when no value is stored.
 */
package app.cache.options;

import java.security.MessageDigest;

import app.collections.ArrayMap;

public final class Options implements CacheKey {
    public final ArrayMap<Option<?>, Object> values = new ArrayMap<>();

    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    public final int hashCode() {
        return this.values.hashCode();
    }

    public final void putAll(Options other) {
        this.values.addAll(other.values);
    }

    public final <T> T get(Option<T> option) {
        // containsKey is checked first so an explicitly stored null is returned as null rather
        // than replaced by the default.
        if (this.values.containsKey(option)) {
            return (T) this.values.getOrDefault(option, null);
        }
        return option.value;
    }

    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        int i = 0;
        while (true) {
            ArrayMap<Option<?>, Object> arrayMap = this.values;
            // Entries are visited by index in map order, so the digest depends on that order.
            if (i >= arrayMap.size) {
                return;
            }
            Option<Object> option = (Option<Object>) arrayMap.keyAt(i);
            Object value = this.values.valueAt(i);
            Option.Updater<Object> updater = option.updater;
            // The UTF-8 key bytes are computed once per Option and cached on it; concurrent
            // callers at worst compute identical bytes.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(CacheKey.UTF_8);
            }
            // Options made by Option.of carry the no-op updater and so leave the digest unchanged.
            updater.update(option.keyBytes, value, messageDigest);
            i++;
        }
    }

    public final String toString() {
        StringBuilder c = new StringBuilder("Options{values=");
        c.append(this.values);
        c.append('}');
        return c.toString();
    }
}
