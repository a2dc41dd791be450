package com.galdenix.residential.ui.freeze.template.widget

import android.view.View.GONE
import android.view.View.VISIBLE

// Hides the group's device list while the group is collapsed.
internal class FreezeDeviceGroupVisibilityListener(
    private val freezeDeviceGroupView: FreezeDeviceGroupView
) : (
    Boolean
) -> Unit {
    /**
     * Any value other than collapsed shows the list; GONE also frees the list's layout space.
     */
    override fun invoke(isCollapsed: Boolean) {
        freezeDeviceGroupView
            .deviceListingView
            .visibility = if (isCollapsed) GONE else VISIBLE
    }
}
