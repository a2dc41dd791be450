/*
 * Immutable value holding two notification switches. Its equality, hashing and text output are all
 * based on both flags.
 */
package people.notification.domain;

public final class NotificationSettingsDomainModel {

    public final boolean isPeopleNotificationEnabled;

    public final boolean isPrivateWifiNotificationEnabled;

    @Override
    public final String toString() {
        // The output looks like NotificationSettingsDomainModel(isPeopleNotificationEnabled=true,
        // isPrivateWifiNotificationEnabled=false).
        StringBuilder sb = new StringBuilder("NotificationSettingsDomainModel(isPeopleNotificationEnabled=");
        sb.append(this.isPeopleNotificationEnabled);
        sb.append(", isPrivateWifiNotificationEnabled=");
        return sb.append(this.isPrivateWifiNotificationEnabled).append(')').toString();
    }

    public NotificationSettingsDomainModel(boolean isPeopleNotificationEnabled, boolean isPrivateWifiNotificationEnabled) {
        this.isPeopleNotificationEnabled = isPeopleNotificationEnabled;
        this.isPrivateWifiNotificationEnabled = isPrivateWifiNotificationEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationSettingsDomainModel)) {
            return false;
        }
        NotificationSettingsDomainModel notificationSettingsDomainModel = (NotificationSettingsDomainModel) obj;
        // Two instances are equal only when each of the two switches matches.
        return this.isPeopleNotificationEnabled == notificationSettingsDomainModel.isPeopleNotificationEnabled && this.isPrivateWifiNotificationEnabled == notificationSettingsDomainModel.isPrivateWifiNotificationEnabled;
    }

    @Override
    public final int hashCode() {
        // Each flag maps to 1 or 0, giving people*31 + wifi: true/true gives 32, true/false gives
        // 31, false/true gives 1 and false/false gives 0, so all four states hash differently.
        int peopleHash = this.isPeopleNotificationEnabled ? 1 : 0;
        int result = (peopleHash != 0 ? 1 : peopleHash) * 31;
        int wifiHash = this.isPrivateWifiNotificationEnabled ? 1 : 0;
        return result + (wifiHash == 0 ? wifiHash : 1);
    }
}
