/*
 * Finds the person profile element, typed only as View, inside the held DeviceItemView each time
 * it is invoked.
 */
package com.galdenix.residential.ui.devicelist

import android.view.View
import com.plumewifi.plume.R
import kotlin.jvm.internal.Lambda

internal class DeviceItemViewPersonProfileView(@JvmField val view: DeviceItemView) : Lambda<Any?>(0),
    Function0<Any?> {
    override fun invoke(): Any? {
        return view.findViewById<View>(R.id.device_list_item_person_profile)
    }
}
