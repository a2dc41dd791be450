/*
 * Finds the assign-device button TextView inside the item view, searching again on each invoke
 * with no caching.
 */
package com.galdenix.residential.ui.people.adapter

import android.widget.TextView
import com.plumewifi.plume.R

internal class AssignDeviceButtonLookup(
    private val itemView: DeviceOwnerItemView
) : () -> TextView {
    override fun invoke() =
        itemView.findViewById<TextView>(R.id.person_list_item_assign_device_button)
}
