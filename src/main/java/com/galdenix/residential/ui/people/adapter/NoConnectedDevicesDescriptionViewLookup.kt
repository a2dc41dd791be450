/*
 * Finds the no-connected-devices description view inside the item view by resource id on each
 * invoke.
 */
package com.galdenix.residential.ui.people.adapter

import android.view.View
import com.plumewifi.plume.R

internal class NoConnectedDevicesDescriptionViewLookup(
    private val itemView: DeviceOwnerItemView
) : () -> View {
    override fun invoke() =
        itemView.findViewById<View>(R.id.person_list_no_device_connected_description)
}
