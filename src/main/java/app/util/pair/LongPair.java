/*
 * Immutable holder of two long values, with no equality or hashing.
 */
package app.util.pair;

public final class LongPair {
    public final long first;
    public final long second;

    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }
}
