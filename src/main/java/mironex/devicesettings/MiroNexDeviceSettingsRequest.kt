/*
 * Serializable request body holding two device settings: whether the mobilize SDK is disabled and
 * a set of notification flags.
 */
package mironex.devicesettings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import mironex.MiroNexNotificationsFlagsApiModel as NotificationsFlagsApiModel

@Serializable
@SerialName("com.galdenix.wifi.data.mironex.devicesettings.MiroNexDeviceSettingsRequestApiModel")
class MiroNexDeviceSettingsRequestApiModel(
  var disableMobilizeSdk: Boolean,
  @SerialName("OHPNotificationsFlags") var miroNexNotificationsFlags: NotificationsFlagsApiModel,
)
