/*
 * Finds the name TextView inside the item view by resource id, searching again on each invoke.
 */
package com.galdenix.residential.ui.people.adapter

import android.widget.TextView
import com.plumewifi.plume.R

internal class NameLabelLookup(
    private val itemView: DeviceOwnerItemView
) : () -> TextView {
    override fun invoke() =
        itemView.findViewById<TextView>(R.id.person_list_item_name_text)
}
