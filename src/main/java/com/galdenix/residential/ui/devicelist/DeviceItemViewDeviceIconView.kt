/*
 * Zero-argument function that finds the device icon ImageView in the held DeviceItemView,
 * repeating the search on every call.
 */
package com.galdenix.residential.ui.devicelist

import android.widget.ImageView
import com.plumewifi.plume.R
import kotlin.jvm.internal.Lambda

internal class DeviceItemViewDeviceIconView(@JvmField val view: DeviceItemView) : Lambda<Any?>(0),
    Function0<Any?> {
    override fun invoke(): Any? {
        return view.findViewById<ImageView>(R.id.device_list_item_icon)
    }
}
