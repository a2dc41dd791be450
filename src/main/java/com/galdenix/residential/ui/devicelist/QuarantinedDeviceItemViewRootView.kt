/*
 * Finds the root ConstraintLayout of the held QuarantinedDeviceItemView by its layout id; the Any?
 * result is null if no match exists.
 */
package com.galdenix.residential.ui.devicelist

import androidx.constraintlayout.widget.ConstraintLayout
import com.plumewifi.plume.R
import kotlin.jvm.internal.Lambda

internal class QuarantinedDeviceItemViewRootView(@JvmField val view: QuarantinedDeviceItemView) : Lambda<Any?>(0),
    Function0<Any?> {
    override fun invoke(): Any? {
        return view.findViewById<ConstraintLayout>(R.id.device_list_item_layout)
    }
}
