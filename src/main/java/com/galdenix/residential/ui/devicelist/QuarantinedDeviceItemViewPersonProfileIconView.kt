/*
 * Zero-argument function returning the person icon ImageView from the held
 * QuarantinedDeviceItemView, searched afresh each time it is called.
 */
package com.galdenix.residential.ui.devicelist

import android.widget.ImageView
import com.plumewifi.plume.R
import kotlin.jvm.internal.Lambda

internal class QuarantinedDeviceItemViewPersonProfileIconView(@JvmField val view: QuarantinedDeviceItemView) :
    Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return view.findViewById<ImageView>(R.id.device_list_person_icon)
    }
}
