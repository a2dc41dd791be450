/*
 * Serializable flags object holding one boolean toggle for protection-state-changed notifications,
 * filled by MiroNexMapper.
 */
package mironex

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("com.galdenix.wifi.data.mironex.MiroNexNotificationsFlagsApiModel")
data class MiroNexNotificationsFlagsApiModel(
    val protectionStateChangedNotificationsEnabled: Boolean
)
