/*
 * A notification bar showing a fixed device-offline string from resources, with an optional
 * dismiss callback that defaults to doing nothing.
 */
package com.galdenix.common.ui.widget.bottomnotification

import android.content.res.Resources
import android.view.View
import com.plumewifi.plume.R

class DeviceOfflineNotificationBar(private val resources: Resources) : BottomNotificationBar() {

    override fun getMessage(): String = resources.getString(R.string.bottom_notification_device_offline_message)

    fun show(view: View, anchorView: View, onClicked: () -> Unit, onDismissedClicked: () -> Unit = {}) {
        showSnackBar(view, anchorView, onClicked, onDismissedClicked)
    }

}
