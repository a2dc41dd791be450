/*
 * Zero-argument function returning the person image ImageView found in the held DeviceItemView;
 * nothing is cached between calls.
 */
package com.galdenix.residential.ui.devicelist

import android.widget.ImageView
import com.plumewifi.plume.R
import kotlin.jvm.internal.Lambda

internal class DeviceItemViewPersonImageView(@JvmField val view: DeviceItemView) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return this.view.findViewById<ImageView>(R.id.device_list_item_person_image)
    }
}
