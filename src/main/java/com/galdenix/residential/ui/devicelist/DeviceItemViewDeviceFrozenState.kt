/*
 * Zero-argument function returning the frozen-state TextView found in the held DeviceItemView;
 * every invoke repeats the lookup rather than caching it.
 */
package com.galdenix.residential.ui.devicelist

import android.widget.TextView
import com.plumewifi.plume.R
import kotlin.jvm.internal.Lambda

internal class DeviceItemViewDeviceFrozenState(@JvmField val view: DeviceItemView) : Lambda<Any?>(0),
    Function0<Any?> {
    override fun invoke(): Any? {
        return this.view.findViewById<TextView>(R.id.device_list_item_frozen_state)
    }
}
