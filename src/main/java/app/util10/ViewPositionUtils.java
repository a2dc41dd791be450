/*
 * Unboxes a nullable Integer, returning 0 for null.
 */
package app.util10;

public final class ViewPositionUtils {
    public static final int orZero(Integer num) {
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }
}
