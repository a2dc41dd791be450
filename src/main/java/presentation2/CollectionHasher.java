/*
 * Derives an int from a collection's hash: hash 5, offset 3 and multiplier 31 give 248, and large
 * results wrap on int overflow.
 */
package presentation2;

import java.util.Collection;

public final class CollectionHasher {
    public static final int combineHash(Collection<?> collection, int offset, int multiplier) {
        return (collection.hashCode() + offset) * multiplier;
    }
}
