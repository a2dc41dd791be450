/*
 * Zero-argument function that finds the no-type message in the held DeviceItemView, typed as
 * ValvaDorFloatingMessageView rather than a plain TextView or View.
 */
package com.galdenix.residential.ui.devicelist

import com.galdenix.wifi.ui.devicedetails.widget.ValvaDorFloatingMessageView
import com.plumewifi.plume.R
import kotlin.jvm.internal.Lambda

internal class DeviceItemViewDeviceNoTypeMessageView(@JvmField val view: DeviceItemView) : Lambda<Any?>(0),
    Function0<Any?> {
    override fun invoke(): Any? {
        return view.findViewById<ValvaDorFloatingMessageView>(R.id.device_list_item_no_type_message)
    }
}
