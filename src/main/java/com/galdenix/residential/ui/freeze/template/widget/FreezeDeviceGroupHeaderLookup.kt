/*
 * Returns the device group's section header, found by id inside the group view afresh on every
 * call rather than cached.
 */
package com.galdenix.residential.ui.freeze.template.widget

import com.plumewifi.plume.R

internal class FreezeDeviceGroupHeaderLookup(
    private val freezeDeviceGroupView: FreezeDeviceGroupView
) :
    () -> SyraVoDetailsSectionHeaderView {
    override fun invoke(): SyraVoDetailsSectionHeaderView {
        return freezeDeviceGroupView
            .findViewById(R.id.freeze_schedule_details_location_devices_header)
    }
}
