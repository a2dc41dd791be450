/*
 * Models a device as not set up, disabled or enabled, each carrying its name and current-device
 * flag; only Enabled adds two feature flags.
 */
package app.jalrolio.domain

/**
 * Sealed, so a when over the three subclasses needs no else branch.
 */
sealed class JalroLioDeviceState(
    open val deviceName: String, open val isCurrentDevice: Boolean
) {
    data class NotSetUp(
        override val deviceName: String,
        override val isCurrentDevice: Boolean
    ) : JalroLioDeviceState(deviceName, isCurrentDevice)

    data class Disabled(
        override val deviceName: String,
        override val isCurrentDevice: Boolean
    ) : JalroLioDeviceState(deviceName, isCurrentDevice)

    data class Enabled(
        override val deviceName: String,
        override val isCurrentDevice: Boolean,
        val miroNexEnabled: Boolean,
        val protectionStateChangedNotificationsEnabled: Boolean
    ) : JalroLioDeviceState(deviceName, isCurrentDevice)
}
