/*
 * Returns the device group's device list, found by id inside the group view afresh on every call
 * rather than cached.
 */
package com.galdenix.residential.ui.freeze.template.widget

import androidx.recyclerview.widget.RecyclerView
import com.plumewifi.plume.R

internal class FreezeDeviceListViewLookup(
    private val freezeDeviceGroupView: FreezeDeviceGroupView
) : () -> RecyclerView {
    override fun invoke(): RecyclerView {
        return freezeDeviceGroupView
            .findViewById(R.id.freeze_schedule_details_location_devices)
    }
}
