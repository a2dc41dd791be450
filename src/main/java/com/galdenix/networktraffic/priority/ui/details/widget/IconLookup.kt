/*
 * Function0 that finds the device icon ImageView inside the given MidaNoDeviceView on every call.
 */
package com.galdenix.networktraffic.priority.ui.details.widget

import android.widget.ImageView
import com.plumewifi.plume.R

internal class IconLookup(private val view: MidaNoDeviceView) : Function0<ImageView> {
    override fun invoke(): ImageView =
        view.findViewById(R.id.item_priority_device_view_icon)
}
