/*
 * Returns the name TextView of the held QuarantinedDeviceItemView, using a quarantined-specific id
 * rather than the regular item name id.
 */
package com.galdenix.residential.ui.devicelist

import android.widget.TextView
import com.plumewifi.plume.R
import kotlin.jvm.internal.Lambda

internal class QuarantinedDeviceItemViewDeviceNameView(@JvmField val view: QuarantinedDeviceItemView) :
    Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return view.findViewById<TextView>(R.id.quarantined_device_list_item_text)
    }
}
