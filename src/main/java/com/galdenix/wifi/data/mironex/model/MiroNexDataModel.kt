/*
 * Holds a serializable record of capability, enablement, protection state, notification
 * preferences and an identifier, plus a shared Default with every flag false and protection state
 * None.
 */
package com.galdenix.wifi.data.mironex.model

import kotlinx.serialization.Serializable

@Serializable
data class MiroNexDataModel(
    val capable: Boolean,
    val miroNexEnabled: Boolean,
    val protectionState: ProtectionStateDataModel,
    val notificationSettings: NotificationSettings,
    val uuid: String,
) {
    companion object {
        @JvmField
        val Default = MiroNexDataModel(
            capable = false,
            miroNexEnabled = false,
            protectionState = ProtectionStateDataModel.None,
            notificationSettings = NotificationSettings(
                deviceLeavesHome = false,
                deviceReturnsHome = false,
                protectionStateChangedNotificationsEnabled = false
            ),
            uuid = ""
        )
    }
}
