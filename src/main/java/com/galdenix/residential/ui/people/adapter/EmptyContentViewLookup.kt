/*
 * Finds the person item's empty-content view inside the item view by resource id on each invoke.
 */
package com.galdenix.residential.ui.people.adapter

import android.view.View
import com.plumewifi.plume.R

internal class EmptyContentViewLookup(
    private val itemView: DeviceOwnerItemView
) : () -> View {
    override fun invoke() =
        itemView.findViewById<View>(R.id.person_list_item_empty_content)
}
