package com.galdenix.residential.ui.debug

/** An advanced-security push notification as the debug menu's notification mock sends it. */
data class AdvancedSecurityNotificationDataModel(
    val hostId: String,
    val featureName: String,
    val acknowledged: Boolean,
    val type: String,
    val text: String
)
