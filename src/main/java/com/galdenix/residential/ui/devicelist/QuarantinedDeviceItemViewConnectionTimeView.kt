/*
 * Zero-argument function returning the TextView with the second-label id from the held
 * QuarantinedDeviceItemView, looked up again on each invoke.
 */
package com.galdenix.residential.ui.devicelist

import android.widget.TextView
import com.plumewifi.plume.R
import kotlin.jvm.internal.Lambda

internal class QuarantinedDeviceItemViewConnectionTimeView(@JvmField val view: QuarantinedDeviceItemView) :
    Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return view.findViewById<TextView>(R.id.device_list_item_second_label_text)
    }
}
