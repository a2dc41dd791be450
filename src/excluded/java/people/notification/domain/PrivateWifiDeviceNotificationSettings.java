package people.notification.domain;

import androidx.recyclerview.widget.z_2;

import android.support.v4.media.d_2;

/**
 * Value holder for one flag; equals and hashCode use only that flag.
 */
public final class PrivateWifiDeviceNotificationSettings {

    public final boolean isPrivateWifiDeviceNotificationEnabled;

    @Override
    public final String toString() {
        StringBuilder sb = d_2.a("PrivateWifiDeviceNotificationSettingsDomainModel(isPrivateWifiDeviceNotificationEnabled=");
        return z_2.a(sb, this.isPrivateWifiDeviceNotificationEnabled, ')');
    }

    public PrivateWifiDeviceNotificationSettings(boolean isPrivateWifiDeviceNotificationEnabled) {
        this.isPrivateWifiDeviceNotificationEnabled = isPrivateWifiDeviceNotificationEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PrivateWifiDeviceNotificationSettings) && this.isPrivateWifiDeviceNotificationEnabled == ((PrivateWifiDeviceNotificationSettings) obj).isPrivateWifiDeviceNotificationEnabled;
    }

    @Override
    public final int hashCode() {
        // Hash is 1 when enabled and 0 when disabled, so equal instances share a hash.
        boolean z = this.isPrivateWifiDeviceNotificationEnabled;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }
}
