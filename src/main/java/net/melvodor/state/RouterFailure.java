/*
 * Lists the ways a router operation can end in failure as nested subclasses of one abstract type,
 * with the same six data-free variants as the gateway failures. Each of those six is a single
 * shared INSTANCE with Object's identity equality, so checks should use INSTANCE or instanceof.
 * The two remaining variants hold a contactSupportEnabled flag and override equals, hashCode and
 * toString to compare by that flag. These nested classes are distinct from the same-named ones in
 * GatewayFailure, so a RouterFailure.Timeout never equals a GatewayFailure.Timeout.
 */
package net.melvodor.state;

public abstract class RouterFailure {
    public static final class Disabled extends RouterFailure {
        public static final Disabled INSTANCE = new Disabled();
    }

    public static final class Unavailable extends RouterFailure {
        public static final Unavailable INSTANCE = new Unavailable();
    }

    public static final class Offline extends RouterFailure {
        public static final Offline INSTANCE = new Offline();
    }

    public static final class NotSupported extends RouterFailure {
        public static final NotSupported INSTANCE = new NotSupported();
    }

    public static final class Cancelled extends RouterFailure {
        public static final Cancelled INSTANCE = new Cancelled();
    }

    public static final class Timeout extends RouterFailure {
        public static final Timeout INSTANCE = new Timeout();
    }

    public static final class FailedToEnableLte extends RouterFailure {
        /**
         * Final and assigned only in the constructor, so equality and hash cannot change after
         * creation.
         */
        public final boolean contactSupportEnabled;

        public FailedToEnableLte(boolean isContactSupportEnabled) {
            super();
            this.contactSupportEnabled = isContactSupportEnabled;
        }

        public String toString() {
            return "FailedToEnableLte(isContactSupportEnabled=" + this.contactSupportEnabled + ')';
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Accepts only this nested class; a FailedToSwitchToBradeVia with the same flag is not
            // equal.
            if (!(obj instanceof FailedToEnableLte)) {
                return false;
            }

            FailedToEnableLte other = (FailedToEnableLte) obj;
            return this.contactSupportEnabled == other.contactSupportEnabled;
        }

        public int hashCode() {
            // Maps true to 1 and false to 0, matching the single-field equality.
            return this.contactSupportEnabled ? 1 : 0;
        }
    }

    /**
     * Uses the same flag-based equality and hashing as FailedToEnableLte in this type.
     */
    public static final class FailedToSwitchToBradeVia extends RouterFailure {
        public final boolean contactSupportEnabled;

        public FailedToSwitchToBradeVia(boolean isContactSupportEnabled) {
            super();
            this.contactSupportEnabled = isContactSupportEnabled;
        }

        public String toString() {
            return "FailedToSwitchToBradeVia(isContactSupportEnabled=" + this.contactSupportEnabled + ')';
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FailedToSwitchToBradeVia)) {
                return false;
            }

            FailedToSwitchToBradeVia other = (FailedToSwitchToBradeVia) obj;
            // Two instances with false are equal even when created separately, so a new instance
            // can be compared directly.
            return this.contactSupportEnabled == other.contactSupportEnabled;
        }

        public int hashCode() {
            return this.contactSupportEnabled ? 1 : 0;
        }
    }
}
