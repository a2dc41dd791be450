/*
 * Defines the analytics event sent when a push notification arrives. Every subclass shares one
 * fixed event name, and NotificationReceived supplies its title and foreground flag as properties.
 */
package com.galdenix.wifi.data.device.datasource

import analytics.AnalyticsEvent
import app.util.map.AnalyticsEvent as AnalyticsParameters

internal sealed class NotificationEvent : AnalyticsEvent {

    final override val name: String = "Notification - Received -"

    data class NotificationReceived(
        val title: String,
        val isAppInForeground: Boolean
    ) : NotificationEvent() {
        override fun properties(): AnalyticsParameters =
            AnalyticsParameters(
                "notificationTitle" to title,
                "isAppInForeground" to isAppInForeground
            )
    }
}
