/*
 * Returns the freeze-status TextView from the held DeviceItemView on each invoke; this is a
 * separate id from the frozen-state lookup.
 */
package com.galdenix.residential.ui.devicelist

import android.widget.TextView
import com.plumewifi.plume.R
import kotlin.jvm.internal.Lambda

internal class DeviceItemViewFreezeStatusView(@JvmField val view: DeviceItemView) : Lambda<Any?>(0),
    Function0<Any?> {
    override fun invoke(): Any? {
        return view.findViewById<TextView>(R.id.device_list_item_freeze_status)
    }
}
