package com.galdenix.common.ui.bottomnotification

/** The activity that shows the server-error bar at the bottom. */
interface ServerErrorNotificationOwner {
    fun showServerErrorNotification()
}
