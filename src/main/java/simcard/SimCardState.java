/*
 * States of a SIM card lookup. A failure carries whether contact support is offered and compares
 * by that flag, hashing to 1 or 0. Dismissed and Idle have no data and are used through their
 * single INSTANCE fields.
 */
package simcard;

public abstract class SimCardState {
    public static final class FailedToFindSimCard extends SimCardState {
        public final boolean isContactSupportEnabled;

        public FailedToFindSimCard(boolean isContactSupportEnabled) {
            this.isContactSupportEnabled = isContactSupportEnabled;
        }

        @Override
        public final String toString() {
            return "FailedToFindSimCard(isContactSupportEnabled=" + isContactSupportEnabled + ')';
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SimCardState.FailedToFindSimCard)) {
                return false;
            }
            SimCardState.FailedToFindSimCard other = (SimCardState.FailedToFindSimCard) o;
            return isContactSupportEnabled == other.isContactSupportEnabled;
        }

        @Override
        public final int hashCode() {
            int result = isContactSupportEnabled ? 1 : 0;
            return result != 0 ? 1 : result;
        }
    }

    public static final class Dismissed extends SimCardState {
        public static final SimCardState.Dismissed INSTANCE = new SimCardState.Dismissed();
    }

    public static final class Idle extends SimCardState {
        public static final SimCardState.Idle INSTANCE = new SimCardState.Idle();
    }
}
