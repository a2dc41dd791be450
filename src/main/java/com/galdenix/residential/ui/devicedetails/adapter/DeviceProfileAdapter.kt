/*
 * Lists profile types as text rows and highlights one chosen row by its adapter position. Each
 * holder compares its own position with the shared selectedPosition to pick its colours. A tap
 * stores the tapped position and redraws every row, which moves the highlight.
 */
package com.galdenix.residential.ui.devicedetails.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.color.resolveViewThemeColor
import com.galdenix.common.ui.adapter.BaseAdapter
import com.plumewifi.plume.R
import com.plumewifi.plume.R.id as ViewIds
import ui.profile.model.ProfileType

class DeviceProfileAdapter : BaseAdapter<DeviceProfileAdapter.ViewHolder, ProfileType>() {
    /**
     * The value -1 means nothing is selected, because no adapter position equals it.
     */
    var selectedPosition = -1
    private val selectedProfile: ProfileType = ProfileType.Unrestricted

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_device_profile_category, parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(itemView: View) : BaseAdapter<ViewHolder, ProfileType>.ViewHolder(itemView) {
        private val profileCategory: TextView by lazy {
            itemView.findViewById(ViewIds.profile_category)
        }

        override fun bind(item: ProfileType) {
            // Selection follows the position, not the profile value, so changing the items can
            // leave the highlight on a different profile.
            val isSelected = absoluteAdapterPosition == selectedPosition

            profileCategory.apply {
                text = item.getLabel(itemView.resources)
                // The selected row gets a dark background with white text. Other rows get a
                // transparent background with desaturated text.
                setBackgroundColor(
                    if (isSelected) resolveViewThemeColor(R.color.still_800)
                    else resolveViewThemeColor(R.color.ap_transparent)
                )
                setTextColor(
                    if (isSelected) resolveViewThemeColor(R.color.white)
                    else resolveViewThemeColor(R.color.primaryDesaturated)
                )
            }
        }

        override fun onItemClick(item: ProfileType) {
            selectedPosition = absoluteAdapterPosition
            // Rebinding every row repaints both the old and the new selection in one step.
            notifyDataSetChanged()
        }
    }
}
