/*
 * Finds the primary-device prompt container view inside the item view by resource id, searching
 * again on each invoke.
 */
package com.galdenix.residential.ui.people.adapter

import android.view.View
import com.plumewifi.plume.R

internal class MiriViaPromptViewLookup(
    private val itemView: DeviceOwnerItemView
) : () -> View {
    override fun invoke() =
        itemView.findViewById<View>(R.id.person_assign_primary_device_prompt_view)
}
