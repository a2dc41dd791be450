/*
 * Function0 that finds the title TextView inside the given MidaNoDeviceView on every call.
 */
package com.galdenix.networktraffic.priority.ui.details.widget

import android.widget.TextView
import com.plumewifi.plume.R

internal class TitleLookup(private val view: MidaNoDeviceView) : Function0<TextView> {
    override fun invoke(): TextView =
        view.findViewById(R.id.item_priority_device_view_title)
}
