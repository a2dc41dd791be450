/*
 * Three variants, Regular, Quarantined and Frozen, each carrying one isOnline flag with
 * value-based equals, hashCode and toString. Since each variant checks its own class in equals,
 * the same flag in two variants never compares equal.
 */
package device.presentation2;

public abstract class OnlineState {

    public static final class Regular extends OnlineState {

        public final boolean isOnline;

        public Regular(boolean isOnline) {
            this.isOnline = isOnline;
        }

        public final String toString() {

            // Prints as Regular(isOnline=true) or Regular(isOnline=false); the other variants
            // follow the same pattern with their own names.
            StringBuilder builder = new StringBuilder("Regular(isOnline=");
            builder.append(isOnline);
            builder.append(')');
            return builder.toString();
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Also returns false for null, since instanceof is false for null.
            if (!(other instanceof Regular)) {
                return false;
            }
            Regular regular = (Regular) other;
            return isOnline == regular.isOnline;
        }

        public final int hashCode() {
            // Maps true to 1 and false to 0, matching equals: equal objects share a hash.
            // Regular(true) and Frozen(true) both hash to 1 yet stay unequal, which hash-based
            // sets allow.
            int i = isOnline ? 1 : 0;
            return i;
        }
    }

    public static final class Quarantined extends OnlineState {

        public final boolean isOnline;

        public Quarantined(boolean isOnline) {
            this.isOnline = isOnline;
        }

        public final String toString() {

            StringBuilder builder = new StringBuilder("Quarantined(isOnline=");
            builder.append(isOnline);
            builder.append(')');
            return builder.toString();
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Only a Quarantined can match; Quarantined(true) and Regular(true) are unequal.
            if (!(other instanceof Quarantined)) {
                return false;
            }
            Quarantined quarantined = (Quarantined) other;
            return isOnline == quarantined.isOnline;
        }

        public final int hashCode() {
            int i = isOnline ? 1 : 0;
            return i;
        }
    }

    public static final class Frozen extends OnlineState {

        public final boolean isOnline;

        public Frozen(boolean isOnline) {
            this.isOnline = isOnline;
        }

        public final String toString() {

            StringBuilder builder = new StringBuilder("Frozen(isOnline=");
            builder.append(isOnline);
            builder.append(')');
            return builder.toString();
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Frozen is final, so instanceof here is an exact class check.
            if (!(other instanceof Frozen)) {
                return false;
            }
            Frozen frozen = (Frozen) other;
            return isOnline == frozen.isOnline;
        }

        public final int hashCode() {
            int i = isOnline ? 1 : 0;
            return i;
        }
    }
}
