/*
 * Finds the device icon ImageView in the held QuarantinedDeviceItemView, using the same icon id as
 * the regular device item lookup.
 */
package com.galdenix.residential.ui.devicelist

import android.widget.ImageView
import com.plumewifi.plume.R
import kotlin.jvm.internal.Lambda

internal class QuarantinedDeviceItemViewDeviceIconView(@JvmField val view: QuarantinedDeviceItemView) :
    Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return view.findViewById<ImageView>(R.id.device_list_item_icon)
    }
}
