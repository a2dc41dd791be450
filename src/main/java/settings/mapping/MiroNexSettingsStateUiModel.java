/*
 * An immutable holder of five boolean flags for a settings screen, with value semantics. equals
 * compares all five fields, hashCode folds them in declaration order with the multiplier 31, and
 * toString prints each as name=value. Two instances with the same flags are therefore
 * interchangeable as map keys or when a UI state is compared for change.
 */
package settings.mapping;

public final class MiroNexSettingsStateUiModel {
    public final boolean isMiroNexCardChecked;
    public final boolean isMiroNexCardVisible;
    public final boolean isNotificationsCardVisible;
    public final boolean isProtectionStateChangedNotificationsEnabled;
    public final boolean isThisDevice;

    @Override
    public final String toString() {
        return new StringBuilder("MiroNexSettingsStateUiModel(isMiroNexCardChecked=").append(isMiroNexCardChecked)
                .append(", isMiroNexCardVisible=").append(isMiroNexCardVisible).append(", isNotificationsCardVisible=")
                .append(isNotificationsCardVisible).append(", isProtectionStateChangedNotificationsEnabled=").append(isProtectionStateChangedNotificationsEnabled).append(", isThisDevice=")
                .append(isThisDevice).append(')').toString();
    }

    public MiroNexSettingsStateUiModel(boolean isMiroNexCardChecked, boolean isMiroNexCardVisible, boolean isNotificationsCardVisible, boolean isProtectionStateChangedNotificationsEnabled, boolean isThisDevice) {
        this.isMiroNexCardChecked = isMiroNexCardChecked;
        this.isMiroNexCardVisible = isMiroNexCardVisible;
        this.isNotificationsCardVisible = isNotificationsCardVisible;
        this.isProtectionStateChangedNotificationsEnabled = isProtectionStateChangedNotificationsEnabled;
        this.isThisDevice = isThisDevice;
    }

    /**
     * Each flag becomes 0 or 1 and folds as h = h × 31 + bit in field order. All false gives 0;
     * all true gives (((1×31+1)×31+1)×31+1)×31+1 = 954305. Any change to the set or order of
     * fields must be matched in equals to keep equal objects hashing alike.
     */
    @Override
    public final int hashCode() {
        boolean z = this.isMiroNexCardChecked;
        boolean z2 = true;
        int r0 = z ? 1 : 0;
        int i = r0 * 31;
        boolean z3 = this.isMiroNexCardVisible;
        int r1 = z3 ? 1 : 0;
        int i2 = (i + r1) * 31;
        boolean z4 = this.isNotificationsCardVisible;
        int r12 = z4 ? 1 : 0;
        int i3 = (i2 + r12) * 31;
        boolean z5 = this.isProtectionStateChangedNotificationsEnabled;
        int r13 = z5 ? 1 : 0;
        int i4 = (i3 + r13) * 31;
        // z2 stays true when isThisDevice is true and takes false otherwise, so the last term is
        // just isThisDevice's bit.
        boolean z6 = this.isThisDevice;
        if (!z6) {
            z2 = z6;
        }
        return i4 + (z2 ? 1 : 0);
    }

    /**
     * Compares the same five fields that hashCode uses, so equal instances always hash alike.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MiroNexSettingsStateUiModel)) {
            return false;
        }
        MiroNexSettingsStateUiModel miroNexSettingsStateUiModel = (MiroNexSettingsStateUiModel) obj;
        if (this.isMiroNexCardChecked != miroNexSettingsStateUiModel.isMiroNexCardChecked) {
            return false;
        }
        if (this.isMiroNexCardVisible != miroNexSettingsStateUiModel.isMiroNexCardVisible) {
            return false;
        }
        if (this.isNotificationsCardVisible != miroNexSettingsStateUiModel.isNotificationsCardVisible) {
            return false;
        }
        if (this.isProtectionStateChangedNotificationsEnabled != miroNexSettingsStateUiModel.isProtectionStateChangedNotificationsEnabled) {
            return false;
        }
        if (this.isThisDevice != miroNexSettingsStateUiModel.isThisDevice) {
            return false;
        }
        return true;
    }
}
