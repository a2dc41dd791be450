/*
 * Finds the primary-device prompt description TextView inside the item view by resource id on each
 * invoke.
 */
package com.galdenix.residential.ui.people.adapter

import android.widget.TextView
import com.plumewifi.plume.R

internal class MiriViaDescriptionLookup(
    private val itemView: DeviceOwnerItemView
) : () -> TextView {
    override fun invoke() =
        itemView.findViewById<TextView>(R.id.person_assign_primary_device_description)
}
