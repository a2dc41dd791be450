/*
 * Function0 that finds the device row's root view inside the given MidaNoDeviceView on every call.
 */
package com.galdenix.networktraffic.priority.ui.details.widget

import android.view.View
import com.plumewifi.plume.R

internal class DeviceRootViewLookup(private val view: MidaNoDeviceView) : Function0<View> {
    override fun invoke(): View =
        view.findViewById(R.id.item_priority_device_root_view)
}
