/*
 * Models the steps of enabling a cellular LTE backup as stateless singletons plus one failure
 * state that records whether contacting support is offered.
 */
package com.galdenix.onboarding.domain.cellularbackup;

public abstract class CellularBackupState {
    public static final class Idle extends CellularBackupState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class EnablingLte extends CellularBackupState {
        public static final EnablingLte INSTANCE = new EnablingLte();
    }

    public static final class Enabled extends CellularBackupState {
        public static final Enabled INSTANCE = new Enabled();
    }

    /**
     * The only variant with data, so it is created per failure and compared by value, unlike the
     * INSTANCE singletons.
     */
    public static final class FailedToEnableLte extends CellularBackupState {
        public final boolean isContactSupportEnabled;

        public FailedToEnableLte(boolean isContactSupportEnabled) {
            this.isContactSupportEnabled = isContactSupportEnabled;
        }

        @Override
        public final String toString() {
            // For example, new FailedToEnableLte(true) prints
            // FailedToEnableLte(isContactSupportEnabled=true).
            return "FailedToEnableLte(isContactSupportEnabled=" + this.isContactSupportEnabled + ')';
        }

        @Override
        public final int hashCode() {
            // Yields 1 for true and 0 for false, matching equals so equal instances share a hash;
            // the early return and the ternary agree.
            boolean value = this.isContactSupportEnabled;
            if (value) {
                return 1;
            }
            return value ? 1 : 0;
        }

        @Override
        public final boolean equals(Object obj) {
            // Identity is checked first; null and other states fail instanceof, and two failures
            // are equal when their flags match.
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FailedToEnableLte)) {
                return false;
            }
            return this.isContactSupportEnabled == ((FailedToEnableLte) obj).isContactSupportEnabled;
        }
    }

    public static final class Cancelled extends CellularBackupState {
        public static final Cancelled INSTANCE = new Cancelled();
    }

    public static final class Dismissed extends CellularBackupState {
        public static final Dismissed INSTANCE = new Dismissed();
    }

    public static final class Completed extends CellularBackupState {
        public static final Completed INSTANCE = new Completed();
    }

    public static final class Unknown extends CellularBackupState {
        public static final Unknown INSTANCE = new Unknown();
    }
}
