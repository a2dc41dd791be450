/*
 * Returns the device icon image view of a connection request item, looked up on every call.
 */
package com.galdenix.residential.ui.connectionrequests

import android.widget.ImageView
import com.plumewifi.plume.R

class DeviceIconViewLookup(private val item: ConnectionRequestItemView) : () -> ImageView {

    override fun invoke(): ImageView = item.findViewById(R.id.connection_request_device_icon)
}
