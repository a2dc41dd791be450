/*
 * Immutable value that holds a device's remaining timeout in seconds plus three UI flags. Equality
 * and hashing go field by field, so two snapshots with the same values compare equal.
 */
package app.timeout5;

public final class DeviceTimeOutUiModel {

    /**
     * Stored as given; the constructor does no range check, so zero or negative counts are kept
     * unchanged.
     */
    public final long   timeLeftSeconds;
    public final boolean updateFreeze;
    public final boolean isDecreaseTimeLoading;
    public final boolean isIncreaseTimeLoading;

    public String toString() {
        StringBuilder builder  = new StringBuilder();
        builder.append("DeviceTimeOutUiModel(timeLeftSeconds=");
        builder.append(this.timeLeftSeconds);
        builder.append(", updateFreeze=");
        builder.append(this.updateFreeze);
        builder.append(", isDecreaseTimeLoading=");
        builder.append(this.isDecreaseTimeLoading);
        builder.append(", isIncreaseTimeLoading=");
        builder.append(this.isIncreaseTimeLoading);
        builder.append(')');
        return builder.toString();
    }

    public DeviceTimeOutUiModel(long timeLeftSeconds, boolean updateFreeze, boolean isDecreaseTimeLoading, boolean isIncreaseTimeLoading) {
        this.timeLeftSeconds = timeLeftSeconds;
        this.updateFreeze = updateFreeze;
        this.isDecreaseTimeLoading = isDecreaseTimeLoading;
        this.isIncreaseTimeLoading = isIncreaseTimeLoading;
    }

    /**
     * Checks the fields in declaration order and returns false at the first mismatch; any other
     * class, including a PersonTimeOutUiModel with identical values, is unequal.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof DeviceTimeOutUiModel)) {
                return false;
            } else {
                DeviceTimeOutUiModel that = (DeviceTimeOutUiModel) other;
                if (timeLeftSeconds != that.timeLeftSeconds) {
                    return false;
                }
                if (updateFreeze != that.updateFreeze) {
                    return false;
                }
                if (isDecreaseTimeLoading != that.isDecreaseTimeLoading) {
                    return false;
                }
                return isIncreaseTimeLoading == that.isIncreaseTimeLoading;
            }
        } else {
            return true;
        }
    }

    /**
     * Folds each field into the running result with multiplier 31; for 90 seconds with
     * updateFreeze true, decrease false and increase true, the result goes 90, then 2791, then
     * 86521, and ends at 2682152.
     */
    public int hashCode() {
        int result = Long.hashCode(this.timeLeftSeconds);
        result = result * 31 + (this.updateFreeze ? 1 : 0);
        result = result * 31 + (this.isDecreaseTimeLoading ? 1 : 0);
        result = result * 31 + (this.isIncreaseTimeLoading ? 1 : 0);
        return result;
    }
}
