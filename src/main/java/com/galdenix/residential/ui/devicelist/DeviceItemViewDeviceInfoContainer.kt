/*
 * Returns the info container found in the held DeviceItemView, typed only as View, looking it up
 * afresh on each invoke.
 */
package com.galdenix.residential.ui.devicelist

import android.view.View
import com.plumewifi.plume.R
import kotlin.jvm.internal.Lambda

internal class DeviceItemViewDeviceInfoContainer(@JvmField val view: DeviceItemView) : Lambda<Any?>(0),
    Function0<Any?> {
    override fun invoke(): Any? {
        return this.view.findViewById<View>(R.id.device_list_item_info_container)
    }
}
