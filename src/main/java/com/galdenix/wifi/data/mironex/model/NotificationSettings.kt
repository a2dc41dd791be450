/*
 * Serializable set of three boolean notification toggles, nested inside MiroNexDataModel.
 */
package com.galdenix.wifi.data.mironex.model

import kotlinx.serialization.Serializable

@Serializable
data class NotificationSettings(
    val deviceLeavesHome: Boolean,
    val deviceReturnsHome: Boolean,
    val protectionStateChangedNotificationsEnabled: Boolean
)
