/*
 * Builds a holder for one device row. It inflates the device row layout against the parent and
 * hands over the group view's icon provider. The view type is ignored, so every row gets the same
 * layout.
 */
package com.galdenix.residential.ui.freeze.template.widget

import android.view.ViewGroup
import com.galdenix.residential.ui.freeze.template.viewholder.FreezeDeviceViewHolder
import com.plumewifi.plume.R
import inflation.inflateView as inflateLayout

internal class FreezeDeviceViewHolderFactory(
    private val freezeDeviceGroupView: FreezeDeviceGroupView
) : (
    ViewGroup,
    Int
) -> FreezeDeviceViewHolder {
    override fun invoke(parent: ViewGroup, viewType: Int): FreezeDeviceViewHolder {
        return FreezeDeviceViewHolder(
            view = parent.inflateLayout(R.layout.list_item_freeze_device, false),
            deviceIconResourceIdProvider = freezeDeviceGroupView.deviceIconResourceIdProvider
        )
    }
}
