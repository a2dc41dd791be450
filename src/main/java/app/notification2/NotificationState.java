/*
 * Models a notification toggle as two subtypes, Enabled and Disabled, each an immutable value
 * holding a boolean flag that picks one of two fixed icon resource ids. The subtype name does not
 * fix the flag: both take it from the constructor, both default it to false, and the icon depends
 * on the flag alone, so Enabled(false) and Disabled(false) report the same icon.
 */
package app.notification2;

public abstract class NotificationState {
    public abstract int iconResId();

    public final static class Enabled extends NotificationState {
        public final boolean isNotificationEnabled;

        public Enabled() {
            this.isNotificationEnabled = false;
        }

        @Override
        public String toString() {
            return "Enabled(isNotificationEnabled=" + isNotificationEnabled + ')';
        }

        public Enabled(boolean isNotificationEnabled) {
            this.isNotificationEnabled = isNotificationEnabled;
        }

        @Override
        public int iconResId() {
            // true selects the first id and false the second; Disabled uses the identical mapping.
            return isNotificationEnabled
                    ? 2131232018
                    : 2131232017;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Rejects null and every Disabled, so states of different subtypes never compare equal
            // even when their flags match.
            if (!(o instanceof Enabled)) return false;
            Enabled other = (Enabled) o;
            return isNotificationEnabled == other.isNotificationEnabled;
        }

        @Override
        public int hashCode() {
            // 1 or 0, which matches equals because equals compares only the flag.
            return isNotificationEnabled ? 1 : 0;
        }
    }

    public final static class Disabled extends NotificationState {
        public final boolean isNotificationEnabled;

        public Disabled() {
            this.isNotificationEnabled = false;
        }

        @Override
        public String toString() {
            return "Disabled(isNotificationEnabled=" + isNotificationEnabled + ')';
        }

        public Disabled(boolean isNotificationEnabled) {
            this.isNotificationEnabled = isNotificationEnabled;
        }

        @Override
        public int iconResId() {
            return isNotificationEnabled
                    ? 2131232018
                    : 2131232017;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Disabled)) return false;
            Disabled other = (Disabled) o;
            return isNotificationEnabled == other.isNotificationEnabled;
        }

        @Override
        public int hashCode() {
            return isNotificationEnabled ? 1 : 0;
        }
    }
}
