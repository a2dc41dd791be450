/*
 * Finds the profile ImageView inside the item view by resource id, repeating the search on every
 * invoke.
 */
package com.galdenix.residential.ui.people.adapter

import android.widget.ImageView
import com.plumewifi.plume.R

internal class IconImageLookup(
    private val itemView: DeviceOwnerItemView
) : () -> ImageView {
    override fun invoke() =
        itemView.findViewById<ImageView>(R.id.person_list_item_profile_image)
}
