/*
 * Immutable value for a single private Wi-Fi device notification switch, with value-based equality
 * and hashing.
 */
package people.notification.domain;

public final class PrivateWifiDeviceNotificationSettings {

    public final boolean isPrivateWifiDeviceNotificationEnabled;

    @Override
    public final String toString() {
        // The printed type name is PrivateWifiDeviceNotificationSettingsDomainModel rather than
        // the class's own name.
        return "PrivateWifiDeviceNotificationSettingsDomainModel(isPrivateWifiDeviceNotificationEnabled=" + this.isPrivateWifiDeviceNotificationEnabled + ')';
    }

    public PrivateWifiDeviceNotificationSettings(boolean isPrivateWifiDeviceNotificationEnabled) {
        this.isPrivateWifiDeviceNotificationEnabled = isPrivateWifiDeviceNotificationEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Objects of any other type, and null, compare unequal through the instanceof check.
        return (obj instanceof PrivateWifiDeviceNotificationSettings) && this.isPrivateWifiDeviceNotificationEnabled == ((PrivateWifiDeviceNotificationSettings) obj).isPrivateWifiDeviceNotificationEnabled;
    }

    @Override
    public final int hashCode() {
        // The hash is 1 when the flag is enabled and 0 when it is disabled, which matches equals
        // comparing only this flag.
        boolean z = this.isPrivateWifiDeviceNotificationEnabled;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }
}
