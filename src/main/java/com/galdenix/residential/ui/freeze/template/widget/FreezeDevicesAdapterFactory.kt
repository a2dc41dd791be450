/*
 * Makes a new device list adapter on every call, whose rows come from a holder factory bound to
 * the given group view.
 */
package com.galdenix.residential.ui.freeze.template.widget

import com.galdenix.widget.item.ItemsListAdapter
import freeze.ui.FreezeDeviceUiModel

internal class FreezeDevicesAdapterFactory(
    private val freezeDeviceGroupView: FreezeDeviceGroupView
) :
    () -> ItemsListAdapter<FreezeDeviceUiModel> {
    override fun invoke(): ItemsListAdapter<FreezeDeviceUiModel> {
        return ItemsListAdapter(FreezeDeviceViewHolderFactory(freezeDeviceGroupView))
    }
}
