/*
 * Renders ProfileType entries as single text rows whose background and text colors show whether
 * each entry is selected, disabled or neither. Clicks on entries that are not disabled go to
 * profileTemplateClickListener. onBindViewHolder hands items[position] straight to the holder's
 * bind, which sets the label and both colors on each bind.
 */
package com.galdenix.residential.ui.newpersondeviceprofile.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.color.resolveViewThemeColor
import com.galdenix.common.ui.adapter.BaseAdapter
import com.plumewifi.plume.R
import personprofile.access.ProfileType
import inflation.inflateView

class PersonProfileTemplateAdapter : BaseAdapter<PersonProfileTemplateAdapter.ViewHolder, ProfileType>() {

    var profileTemplateClickListener: (ProfileType) -> Unit = {}

    /**
     * Indexes items directly, so position must lie within items.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflateView(R.layout.list_item_device_profile_category, false))
    }

    inner class ViewHolder(val view: View) : BaseAdapter<ViewHolder, ProfileType>.ViewHolder(view) {

        private val profileCategory: TextView by lazy {
            view.findViewById(R.id.profile_category)
        }

        override fun onItemClick(item: ProfileType) {
            // Disabled entries swallow the click, but selected ones still report it, so clicking
            // the current template fires the listener again.
            if (item.isDisabled.not()) {
                profileTemplateClickListener(item)
            }
        }

        override fun bind(item: ProfileType) {
            profileCategory.text = item.getLabel(view.resources)
            // The color id is resolved through resolveViewThemeColor on the row's own view before
            // it is applied.
            profileCategory.setBackgroundColor(
                profileCategory.resolveViewThemeColor(
                    when {
                        item.isSelected -> R.color.still_800
                        item.isDisabled -> R.color.white
                        else -> R.color.still_50
                    }
                )
            )
            // Text colors follow the same precedence as the background: white when selected,
            // tertiary when disabled, primaryDesaturated otherwise.
            profileCategory.setTextColor(
                profileCategory.resolveViewThemeColor(
                    when {
                        item.isSelected -> R.color.white
                        item.isDisabled -> R.color.tertiary
                        else -> R.color.primaryDesaturated
                    }
                )
            )
        }
    }
}
