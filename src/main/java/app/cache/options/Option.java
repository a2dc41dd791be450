/*
 * Names a typed setting by a non-empty string key, with a default value and an updater that writes
 * the setting into a cache-key digest.
 */
package app.cache.options;

import android.text.TextUtils;

import java.security.MessageDigest;

public final class Option<T> {
    public static final Updater<Object> NO_OP_UPDATER = new Updater<Object>() {
        @Override
        public final void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        }
    };
    /**
     * Filled lazily by Options.updateDiskCacheKey; volatile so other threads see the cached bytes.
     */
    public volatile byte[] keyBytes;
    public final String key;
    public final T value;
    public final Updater<T> updater;

    public interface Updater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }

    public Option(String key, T value, Updater<T> updater) {
        // TextUtils.isEmpty is true for null as well as for an empty string, so both are rejected.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    /**
     * Options made here never change a disk cache digest.
     */
    public static <T> Option<T> of(String key, T value) {
        return new Option<>(key, value, (Updater<T>) NO_OP_UPDATER);
    }

    public final boolean equals(Object obj) {
        // Only the key counts: two options with the same key but different defaults or updaters
        // are equal and share a hash.
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    public final int hashCode() {
        return this.key.hashCode();
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("Option{key='");
        builder.append(this.key);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }
}
