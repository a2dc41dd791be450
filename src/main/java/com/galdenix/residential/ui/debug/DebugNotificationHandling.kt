package com.galdenix.residential.ui.debug

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment

/**
 * Shows the mocked notification as a system notification on the app's channel (the one
 * NotificationChannelCreator makes), titled by its feature; repeats of one host and type replace each other.
 */
internal fun Fragment.handleNotification(notification: AdvancedSecurityNotificationDataModel) {
    val context = requireContext()
    val shown = NotificationCompat.Builder(context, "PLUME_CHANNEL_ID")
        .setSmallIcon(android.R.drawable.stat_notify_chat)
        .setContentTitle(notification.featureName)
        .setContentText(notification.text)
        .build()
    NotificationManagerCompat.from(context).notify("${notification.hostId}/${notification.type}".hashCode(), shown)
}
