/*
 * Zero-argument function giving the flex-connected TextView from the held DeviceItemView; the Any?
 * return allows null when the id is absent.
 */
package com.galdenix.residential.ui.devicelist

import android.widget.TextView
import com.plumewifi.plume.R
import kotlin.jvm.internal.Lambda

internal class DeviceItemViewDeviceIsConnectedToFlexView(@JvmField val view: DeviceItemView) : Lambda<Any?>(0),
    Function0<Any?> {
    override fun invoke(): Any? {
        return view.findViewById<TextView>(R.id.device_list_item_flex_connected)
    }
}
