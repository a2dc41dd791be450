/*
 * Registers one default-importance notification channel on Android O and later, where
 * notifications must belong to a channel.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import analytics.AnalyticsReporter

class NotificationChannelCreator(
    val context: Context,
    private val analyticsReporter: AnalyticsReporter,
    private val notificationManager: NotificationManager,
) {
    fun createChannel() {
        // Channels exist only from API 26, so on older versions this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(
                    "PLUME_CHANNEL_ID",
                    "PLUME_CHANNEL_NAME",
                    NotificationManager.IMPORTANCE_DEFAULT,
                )
            channel.description = "PLUME_CHANNEL_DESCRIPTION"
            // Creating a channel whose id already exists leaves the user's importance setting
            // unchanged.
            notificationManager.createNotificationChannel(channel)
        }
    }
}
