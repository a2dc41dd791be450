/*
 * Settings request values for one device; the notification flag defaults to false when omitted.
 */
package app.presentation.protection

data class MiroNexDeviceSettingsRequestPresentationModel(
    val deviceMacAddress: String,
    val miroNexEnabled: Boolean,
    val protectionStateChangedNotificationsEnabled: Boolean = false,
)
