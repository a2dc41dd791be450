/*
 * Models a device timeout panel as a ViewState: three field-less singleton states (Active, Empty,
 * Loading) and a DeviceTimeoutState value holding the seconds left, a freeze flag and two loading
 * flags for the decrease and increase actions. DeviceTimeoutState is immutable, so updates go
 * through copy, which builds a new instance. Its equals and hashCode cover all four fields, so
 * states with the same values compare equal.
 */
package com.galdenix.wifi.presentation.timeout.device;

import app.valranor.contract.ViewState;

public abstract class DeviceTimeoutItem implements ViewState {

    public static final class Active extends DeviceTimeoutItem {
        public static final Active INSTANCE = new Active();
    }

    public static final class Empty extends DeviceTimeoutItem {
        public static final Empty INSTANCE = new Empty();
    }

    public static final class Loading extends DeviceTimeoutItem {
        public static final Loading INSTANCE = new Loading();
    }

    public static final class DeviceTimeoutState extends DeviceTimeoutItem {
        public final long timeLeftSeconds;
        public final boolean updateFreeze;
        public final boolean isDecreaseTimeLoading;
        public final boolean isIncreaseTimeLoading;

        public DeviceTimeoutState() {
            // Mask 15 has bits 1 and 2 set, so both arguments fall back to their defaults, giving
            // 0 seconds and freeze false.
            this(0L, false, 15);
        }

        // A set bit in the mask replaces the matching argument with its default.
        public DeviceTimeoutState(long timeLeftSeconds, boolean updateFreeze, int mask) {
            // Only bits 1 and 2 are read, and both loading flags always start false; e.g. (90,
            // true, 1) yields 0 seconds with freeze true.
            this.timeLeftSeconds = (mask & 1) != 0 ? 0L : timeLeftSeconds;
            this.updateFreeze = (mask & 2) != 0 ? false : updateFreeze;
            this.isDecreaseTimeLoading = false;
            this.isIncreaseTimeLoading = false;
        }

        public DeviceTimeoutState(long timeLeftSeconds, boolean updateFreeze, boolean isDecreaseTimeLoading,
                boolean isIncreaseTimeLoading) {
            this.timeLeftSeconds = timeLeftSeconds;
            this.updateFreeze = updateFreeze;
            this.isDecreaseTimeLoading = isDecreaseTimeLoading;
            this.isIncreaseTimeLoading = isIncreaseTimeLoading;
        }

        // A set bit in the mask takes the matching value from the given state.
        public static DeviceTimeoutState copy(DeviceTimeoutState state, boolean isDecreaseTimeLoading,
                boolean isIncreaseTimeLoading, int mask) {
            // A clear bit 1 or 2 resets the field to 0 or false instead of keeping the old value,
            // while a clear bit 4 or 8 takes the argument; e.g. mask 11 (1+2+8) with arguments
            // (true, false) keeps time, freeze and increase loading from state and sets decrease
            // loading to true. state is read only for set bits.
            long timeLeftSeconds = (mask & 1) != 0 ? state.timeLeftSeconds : 0L;
            boolean updateFreeze = (mask & 2) != 0 ? state.updateFreeze : false;
            boolean decreaseLoading = (mask & 4) != 0 ? state.isDecreaseTimeLoading : isDecreaseTimeLoading;
            boolean increaseLoading = (mask & 8) != 0 ? state.isIncreaseTimeLoading : isIncreaseTimeLoading;
            return new DeviceTimeoutState(timeLeftSeconds, updateFreeze, decreaseLoading, increaseLoading);
        }

        @Override
        public final String toString() {
            return new StringBuilder("DeviceTimeoutState(timeLeftSeconds=").append(timeLeftSeconds)
                    .append(", updateFreeze=").append(updateFreeze).append(", isDecreaseTimeLoading=")
                    .append(isDecreaseTimeLoading).append(", isIncreaseTimeLoading=").append(isIncreaseTimeLoading).append(')').toString();
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DeviceTimeoutState)) {
                return false;
            }
            DeviceTimeoutState other = (DeviceTimeoutState) o;
            if (timeLeftSeconds != other.timeLeftSeconds) {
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
            // Folds the fields in equals order with multiplier 31; e.g. 60 seconds with all flags
            // false gives 60*31*31*31 = 1787460.
            int result = Long.hashCode(timeLeftSeconds) * 31;
            result = (result + (updateFreeze ? 1 : 0)) * 31;
            result = (result + (isDecreaseTimeLoading ? 1 : 0)) * 31;
            return result + (isIncreaseTimeLoading ? 1 : 0);
        }
    }
}
