/*
 * Finds the cancel button view inside the item view by resource id, repeating the search on every
 * invoke.
 */
package com.galdenix.residential.ui.people.adapter

import android.view.View
import com.plumewifi.plume.R

internal class CancelMiriViaButtonLookup(
    private val itemView: DeviceOwnerItemView
) : () -> View {
    override fun invoke() =
        itemView.findViewById<View>(R.id.person_assign_primary_device_cancel_button)
}
