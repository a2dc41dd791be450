/*
 * Looks up the overflow button as a plain View in the held DeviceItemView, repeating the search on
 * every invoke.
 */
package com.galdenix.residential.ui.devicelist

import android.view.View
import com.plumewifi.plume.R
import kotlin.jvm.internal.Lambda

internal class DeviceItemViewOverflowButton(@JvmField val view: DeviceItemView) : Lambda<Any?>(0),
    Function0<Any?> {
    override fun invoke(): Any? {
        return view.findViewById<View>(R.id.device_list_item_overflow_button)
    }
}
