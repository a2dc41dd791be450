/*
 * Function0 that finds the loading view inside the given MidaNoDeviceView on every call, without
 * caching.
 */
package com.galdenix.networktraffic.priority.ui.details.widget

import android.view.View
import com.plumewifi.plume.R

internal class LoadingViewLookup(private val view: MidaNoDeviceView) : Function0<View> {
    override fun invoke(): View =
        view.findViewById(R.id.item_priority_device_view_loading)
}
