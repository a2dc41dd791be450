/*
 * Function0 that finds the priority toggle ImageView inside the given MidaNoDeviceView on every
 * call.
 */
package com.galdenix.networktraffic.priority.ui.details.widget

import android.widget.ImageView
import com.plumewifi.plume.R

internal class PriorityToggleLookup(private val view: MidaNoDeviceView) : Function0<ImageView> {
    override fun invoke(): ImageView =
        view.findViewById(R.id.item_priority_device_view_toggle)
}
