/*
 * Function0 that finds the subtitle TextView inside the given MidaNoDeviceView, repeating the
 * lookup on every call.
 */
package com.galdenix.networktraffic.priority.ui.details.widget

import android.widget.TextView
import com.plumewifi.plume.R

internal class SubTitleLookup(private val view: MidaNoDeviceView) : Function0<TextView> {
    override fun invoke(): TextView =
        view.findViewById(R.id.item_priority_device_view_subtitle)
}
