/*
 * Models the ways a gateway operation can end in failure as nested subclasses of one abstract
 * type. Six variants carry no data and are each exposed as a single shared INSTANCE. Because those
 * variants keep Object's equals, they compare by identity, so callers should test against INSTANCE
 * or use instanceof. The two remaining variants carry a contactSupportEnabled flag and override
 * equals, hashCode and toString so that instances with the same flag are equal.
 */
package net.melvodor.state;

public abstract class GatewayFailure {
    public static final class Disabled extends GatewayFailure {
        public static final Disabled INSTANCE = new Disabled();
    }

    public static final class Unavailable extends GatewayFailure {
        public static final Unavailable INSTANCE = new Unavailable();
    }

    public static final class Offline extends GatewayFailure {
        public static final Offline INSTANCE = new Offline();
    }

    public static final class NotSupported extends GatewayFailure {
        public static final NotSupported INSTANCE = new NotSupported();
    }

    public static final class Cancelled extends GatewayFailure {
        public static final Cancelled INSTANCE = new Cancelled();
    }

    public static final class Timeout extends GatewayFailure {
        public static final Timeout INSTANCE = new Timeout();
    }

    public static final class FailedToSwitchToGateway extends GatewayFailure {
        /**
         * Set once in the constructor and never changed, so an instance's equality and hash stay
         * fixed.
         */
        public final boolean contactSupportEnabled;

        public FailedToSwitchToGateway(boolean isContactSupportEnabled) {
            super();
            this.contactSupportEnabled = isContactSupportEnabled;
        }

        public String toString() {
            return "FailedToSwitchToGateway(isContactSupportEnabled=" + this.contactSupportEnabled + ')';
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Matches only this exact variant; a FailedToEnableLte with the same flag is not
            // equal.
            if (!(obj instanceof FailedToSwitchToGateway)) {
                return false;
            }

            FailedToSwitchToGateway other = (FailedToSwitchToGateway) obj;
            return this.contactSupportEnabled == other.contactSupportEnabled;
        }

        public int hashCode() {
            // Returns 1 for true and 0 for false, consistent with equals comparing the flag alone.
            return this.contactSupportEnabled ? 1 : 0;
        }
    }

    /**
     * Follows the same value-equality pattern as FailedToSwitchToGateway, but the two classes
     * never compare equal to each other.
     */
    public static final class FailedToEnableLte extends GatewayFailure {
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
            if (!(obj instanceof FailedToEnableLte)) {
                return false;
            }

            FailedToEnableLte other = (FailedToEnableLte) obj;
            // Equal exactly when both carry the same flag, so two separately constructed instances
            // with true are equal.
            return this.contactSupportEnabled == other.contactSupportEnabled;
        }

        public int hashCode() {
            return this.contactSupportEnabled ? 1 : 0;
        }
    }
}
