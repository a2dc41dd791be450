package com.galdenix.common.ui.bottomnotification

/** The activity that shows the device-offline bar at the bottom. */
interface DeviceOfflineNotificationOwner {
    fun showDeviceOfflineNotification()
}
