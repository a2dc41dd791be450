/*
 * Finds the person item header view inside the item view by resource id on each invoke.
 */
package com.galdenix.residential.ui.people.adapter

import android.view.View
import com.plumewifi.plume.R

internal class PersonItemHeaderLookup(
    private val itemView: DeviceOwnerItemView
) : () -> View {
    override fun invoke() =
        itemView.findViewById<View>(R.id.person_list_item_header)
}
