/*
 * Plain value holder for one device's settings change, identified by its MAC address.
 */
package mironex.devicesettings

data class MiroNexDeviceSettingsRequestDataModel(
  val deviceMacAddress: String,
  val miroNexEnabled: Boolean,
  val protectionStateChangedNotificationsEnabled: Boolean,
)
