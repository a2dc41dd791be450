/*
 * Looks up the divider in the held QuarantinedDeviceItemView by a divider-view id that differs
 * from the regular item divider id.
 */
package com.galdenix.residential.ui.devicelist

import android.view.View
import com.plumewifi.plume.R
import kotlin.jvm.internal.Lambda

internal class QuarantinedDeviceItemViewItemDivider(@JvmField val view: QuarantinedDeviceItemView) :
    Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return view.findViewById<View>(R.id.device_list_item_divider_view)
    }
}
