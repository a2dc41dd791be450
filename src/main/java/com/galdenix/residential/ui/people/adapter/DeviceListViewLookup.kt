/*
 * Finds the RecyclerView that lists devices inside the item view by resource id, searching again
 * on each invoke.
 */
package com.galdenix.residential.ui.people.adapter

import androidx.recyclerview.widget.RecyclerView
import com.plumewifi.plume.R

internal class DeviceListViewLookup(
    private val itemView: DeviceOwnerItemView
) : () -> RecyclerView {
    override fun invoke() =
        itemView.findViewById<RecyclerView>(R.id.person_list_item_device_list_view)
}
