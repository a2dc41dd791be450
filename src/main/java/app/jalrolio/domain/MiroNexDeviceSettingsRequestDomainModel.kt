/*
 * Carries the device settings to send, keyed by the device's MAC address.
 */
package app.jalrolio.domain

data class MiroNexDeviceSettingsRequestDomainModel(
    val deviceMacAddress: String,
    val miroNexEnabled: Boolean,
    val protectionStateChangedNotificationsEnabled: Boolean
)
