/*
 * Zero-argument function that looks up the connection-status TextView inside the held
 * DeviceItemView each time it is invoked, without caching.
 */
package com.galdenix.residential.ui.devicelist

import android.widget.TextView
import com.plumewifi.plume.R
import kotlin.jvm.internal.Lambda

internal class DeviceItemViewConnectionStatusView(@JvmField val view: DeviceItemView) :
    Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return view.findViewById<TextView>(R.id.device_list_item_connection_status)
    }
}
