/*
 * Zero-argument function that finds the list item divider, as a plain View, inside the held
 * DeviceItemView on every call.
 */
package com.galdenix.residential.ui.devicelist

import android.view.View
import com.plumewifi.plume.R
import kotlin.jvm.internal.Lambda

internal class DeviceItemViewItemDivider(@JvmField val view: DeviceItemView) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return this.view.findViewById<View>(R.id.device_list_item_divider)
    }
}
