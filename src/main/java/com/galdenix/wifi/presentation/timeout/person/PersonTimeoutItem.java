/*
 * Models a per-person timeout panel as a ViewState: three field-less singletons (Idle, Empty,
 * Loading) plus a PersonTimeoutState value holding the seconds left, a freeze flag and flags for
 * pending decrease and increase requests. PersonTimeoutState is immutable, and copy assembles a
 * fresh instance field by field under a bit mask. equals and hashCode cover all four fields, so
 * equal values compare equal.
 */
package com.galdenix.wifi.presentation.timeout.person;


import app.valranor.contract.ViewState;

public abstract class PersonTimeoutItem implements ViewState {

    public static final class Idle extends PersonTimeoutItem {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Empty extends PersonTimeoutItem {
        public static final Empty INSTANCE = new Empty();
    }

    public static final class Loading extends PersonTimeoutItem {
        public static final Loading INSTANCE = new Loading();
    }

    public static final class PersonTimeoutState extends PersonTimeoutItem {
        public final long timeLeftInSeconds;
        public final boolean updateFreeze;
        public final boolean isDecreaseTimeLoading;
        public final boolean isIncreaseTimeLoading;

        // A set second bit in the mask replaces updateFreeze with its default.
        public PersonTimeoutState(long timeLeftInSeconds, boolean updateFreeze, int mask) {
            // Bit 1 is not read here, so the seconds are always kept; e.g. (45, true, 3) yields 45
            // seconds and freeze false, with both loading flags false.
            this.timeLeftInSeconds = timeLeftInSeconds;
            this.updateFreeze = (mask & 2) != 0 ? false : updateFreeze;
            this.isDecreaseTimeLoading = false;
            this.isIncreaseTimeLoading = false;
        }

        public PersonTimeoutState(long timeLeftInSeconds, boolean updateFreeze, boolean isDecreaseTimeLoading,
                boolean isIncreaseTimeLoading) {
            this.timeLeftInSeconds = timeLeftInSeconds;
            this.updateFreeze = updateFreeze;
            this.isDecreaseTimeLoading = isDecreaseTimeLoading;
            this.isIncreaseTimeLoading = isIncreaseTimeLoading;
        }

        // A set bit in the mask takes the matching value from the given state.
        public static PersonTimeoutState copy(PersonTimeoutState state, boolean isDecreaseTimeLoading,
                boolean isIncreaseTimeLoading, int mask) {
            // Mask 0 gives 0 seconds, freeze false and both loading flags straight from the
            // arguments, while mask 15 returns a copy equal to state and ignores both arguments;
            // state is dereferenced only for set bits.
            long timeLeftInSeconds = (mask & 1) != 0 ? state.timeLeftInSeconds : 0L;
            boolean updateFreeze = (mask & 2) != 0 ? state.updateFreeze : false;
            boolean decreaseLoading = (mask & 4) != 0 ? state.isDecreaseTimeLoading : isDecreaseTimeLoading;
            boolean increaseLoading = (mask & 8) != 0 ? state.isIncreaseTimeLoading : isIncreaseTimeLoading;
            return new PersonTimeoutState(timeLeftInSeconds, updateFreeze, decreaseLoading, increaseLoading);
        }

        @Override
        public final String toString() {
            return new StringBuilder("PersonTimeoutState(timeLeftInSeconds=").append(timeLeftInSeconds)
                    .append(", updateFreeze=").append(updateFreeze).append(", isDecreaseTimeLoading=")
                    .append(isDecreaseTimeLoading).append(", isIncreaseTimeLoading=").append(isIncreaseTimeLoading).append(')').toString();
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PersonTimeoutState)) {
                return false;
            }
            PersonTimeoutState other = (PersonTimeoutState) o;
            if (timeLeftInSeconds != other.timeLeftInSeconds) {
                return false;
            }
            if (updateFreeze != other.updateFreeze) {
                return false;
            }
            if (isDecreaseTimeLoading != other.isDecreaseTimeLoading) {
                return false;
            }
            return isIncreaseTimeLoading == other.isIncreaseTimeLoading;
        }

        @Override
        public final int hashCode() {
            // Same 31-based fold in equals order; e.g. 0 seconds with only isIncreaseTimeLoading
            // true hashes to 1.
            int result = Long.hashCode(timeLeftInSeconds) * 31;
            result = (result + (updateFreeze ? 1 : 0)) * 31;
            result = (result + (isDecreaseTimeLoading ? 1 : 0)) * 31;
            return result + (isIncreaseTimeLoading ? 1 : 0);
        }
    }
}
