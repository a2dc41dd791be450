/*
 * Contract for objects that act as cache keys and write their identity into a digest; UTF_8
 * encodes key strings.
 */
package app.cache.options;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface CacheKey {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    boolean equals(Object object);

    int hashCode();

    void updateDiskCacheKey(MessageDigest messageDigest);
}
