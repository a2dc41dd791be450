/*
 * Finds the overflow menu ImageView inside the item view by resource id, searching again on each
 * invoke.
 */
package com.galdenix.residential.ui.people.adapter

import android.widget.ImageView
import com.plumewifi.plume.R

internal class PersonMenuLookup(
    private val itemView: DeviceOwnerItemView
) : () -> ImageView {
    override fun invoke() =
        itemView.findViewById<ImageView>(R.id.person_list_item_overflow_menu_button)
}
