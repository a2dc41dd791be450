/*
 * Immutable value that holds a person's remaining timeout in seconds and three UI flags. Its
 * fields, equality and hashing mirror DeviceTimeOutUiModel and differ only in the name of the time
 * field.
 */
package app.timeout5;

public final class PersonTimeOutUiModel {
    /**
     * Kept exactly as passed in; no bound is enforced, so any long is accepted, negative values
     * included.
     */
    public final long    timeLeftInSeconds;
    public final boolean updateFreeze;
    public final boolean isDecreaseTimeLoading;
    public final boolean isIncreaseTimeLoading;

    public String toString() {
        StringBuilder builder = new StringBuilder("PersonTimeOutUiModel(timeLeftInSeconds=");
        builder.append(this.timeLeftInSeconds);
        builder.append(", updateFreeze=");
        builder.append(this.updateFreeze);
        builder.append(", isDecreaseTimeLoading=");
        builder.append(this.isDecreaseTimeLoading);
        builder.append(", isIncreaseTimeLoading=");
        builder.append(this.isIncreaseTimeLoading);
        builder.append(')');
        return builder.toString();
    }

    public PersonTimeOutUiModel(long timeLeftInSeconds, boolean updateFreeze, boolean isDecreaseTimeLoading, boolean isIncreaseTimeLoading) {
        this.timeLeftInSeconds = timeLeftInSeconds;
        this.updateFreeze = updateFreeze;
        this.isDecreaseTimeLoading = isDecreaseTimeLoading;
        this.isIncreaseTimeLoading = isIncreaseTimeLoading;
    }

    /**
     * Identity returns true at once; otherwise the other object must be this exact type and match
     * each field, with the time compared first and the flags after.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof PersonTimeOutUiModel)) {
                return false;
            } else {
                PersonTimeOutUiModel that = (PersonTimeOutUiModel)other;
                if (this.timeLeftInSeconds != that.timeLeftInSeconds) {
                    return false;
                } else if (this.updateFreeze != that.updateFreeze) {
                    return false;
                } else if (this.isDecreaseTimeLoading != that.isDecreaseTimeLoading) {
                    return false;
                } else {
                    return this.isIncreaseTimeLoading == that.isIncreaseTimeLoading;
                }
            }
        } else {
            return true;
        }
    }

    /**
     * Uses the same 31-multiplier fold as the device model; 60 seconds with only
     * isDecreaseTimeLoading true gives 60, then 1860, then 57661, and ends at 1787491, while an
     * all-zero model hashes to 0.
     */
    public int hashCode() {
        int result = Long.hashCode(this.timeLeftInSeconds);
        result = result * 31 + (this.updateFreeze ? 1 : 0);
        result = result * 31 + (this.isDecreaseTimeLoading ? 1 : 0);
        result = result * 31 + (this.isIncreaseTimeLoading ? 1 : 0);
        return result;
    }
}
