/*
 * Finds the empty-content view for at-home devices inside the item view by resource id, searching
 * on each invoke.
 */
package com.galdenix.residential.ui.people.adapter

import android.view.View
import com.plumewifi.plume.R

internal class EmptyAtHomeDevicesContentViewLookup(
    private val itemView: DeviceOwnerItemView
) : () -> View {
    override fun invoke() =
        itemView.findViewById<View>(R.id.home_devices_list_item_empty_content)
}
