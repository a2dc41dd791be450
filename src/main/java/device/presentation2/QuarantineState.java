/*
 * Quarantine states: LimitedUnquarantined carries the remaining time in milliseconds and compares
 * by that value, while Unquarantined and Expired are shared singletons compared by identity.
 */
package device.presentation2;

public abstract class QuarantineState {

    public static final class LimitedUnquarantined extends QuarantineState {

        public final long remainingTimeInMilliseconds;

        public LimitedUnquarantined(long remainingTimeInMilliseconds) {
            this.remainingTimeInMilliseconds = remainingTimeInMilliseconds;
        }

        public final String toString() {

            // For 90000 ms this yields LimitedUnquarantined(remainingTimeInMilliseconds=90000).
            StringBuilder builder = new StringBuilder("LimitedUnquarantined(remainingTimeInMilliseconds=");
            builder.append(remainingTimeInMilliseconds);
            builder.append(')');
            return builder.toString();
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // False for null and for the other state types.
            if (!(other instanceof LimitedUnquarantined)) {
                return false;
            }
            LimitedUnquarantined limitedUnquarantined = (LimitedUnquarantined) other;
            return remainingTimeInMilliseconds == limitedUnquarantined.remainingTimeInMilliseconds;
        }

        public final int hashCode() {
            // Long.hashCode folds the high 32 bits into the low ones: 5000 hashes to 5000, while
            // 4294967296 (2 to the 32) hashes to 1.
            return Long.hashCode(remainingTimeInMilliseconds);
        }
    }

    public static final class Unquarantined extends QuarantineState {

        public static final Unquarantined INSTANCE = new Unquarantined();
    }

    public static final class Expired extends QuarantineState {

        public static final Expired INSTANCE = new Expired();
    }
}
