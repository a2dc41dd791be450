/*
 * Looks up the device name TextView within the held DeviceItemView whenever invoked; the function
 * itself stores nothing beyond that view.
 */
package com.galdenix.residential.ui.devicelist

import android.widget.TextView
import com.plumewifi.plume.R
import kotlin.jvm.internal.Lambda

internal class DeviceItemViewDeviceNameView(@JvmField val view: DeviceItemView) : Lambda<Any?>(0),
    Function0<Any?> {
    override fun invoke(): Any? {
        return view.findViewById<TextView>(R.id.device_list_item_name)
    }
}
