/*
 * Adds offset to the string's hash, then multiplies; for "a" (hash 97), offset 3, multiplier 31
 * gives 100 * 31 = 3100, and overflow wraps silently.
 */
package app.navigation6;

public final class HashUtils {
    public static int combineHash(String str, int offset, int multiplier) {
        return (str.hashCode() + offset) * multiplier;
    }
}
