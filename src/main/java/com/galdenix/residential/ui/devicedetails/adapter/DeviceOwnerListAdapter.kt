/*
 * Shows a list of people who can own a device, with a checkmark on whoever is assigned and a click
 * callback for choosing someone. The adapter supplies extra start and end margins for the outer
 * rows and hands each item to an inner holder. The holder fills the name and picture and attaches
 * the click handler. It also writes the assigned person's id back into the adapter while binding.
 */
package com.galdenix.residential.ui.devicedetails.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.devices.ui.ImageSource
import app.ui.view2.loadImageWithVersionSignature
import app.ui.view2.visibleIf as setVisibleIf
import com.galdenix.common.ui.adapter.BaseAdapter
import com.plumewifi.plume.R
import com.plumewifi.plume.R.id as ViewIds
import ui.profile.model.PersonSummary

class DeviceOwnerListAdapter(
    resources: Resources,
) : BaseAdapter<DeviceOwnerListAdapter.PersonItemViewHolder, PersonSummary>() {

    /**
     * Dimension resources are read once, in pixels, when the adapter is built, so every bind
     * reuses the same values.
     */
    private val startMargin =
        resources.getDimensionPixelSize(R.dimen.assign_person_start_margin)
    private val endMargin = resources.getDimensionPixelSize(R.dimen.assign_person_end_margin)

    /**
     * Only the holder's bind writes this, when it binds an assigned person. It stays empty until
     * then, and binding an unassigned row never clears it.
     */
    var selectedPersonId: String = ""
    /**
     * Row clicks call this with the person and that person's id. The default does nothing, so
     * clicks are ignored until a caller replaces it.
     */
    var onDeviceOwnerSelectedListener: (
        (PersonSummary, String) -> Unit
    ) = { _, _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonItemViewHolder {
        return PersonItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_person, parent, false)
        )
    }

    override fun onBindViewHolder(holder: PersonItemViewHolder, position: Int) {
        // Holders are reused across positions, so every other row gets its side margins reset to
        // zero. Top and bottom margins are kept. With three items, position 0 gets only the start
        // margin, position 2 only the end margin, and position 1 neither. A single item gets both.
        holder.itemView.updateLayoutParams<RecyclerView.LayoutParams> {
            val leftMargin = if (position == 0) startMargin else 0
            val rightMargin = if (position == itemCount - 1) endMargin else 0
            setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
        }
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class PersonItemViewHolder(
        itemView: View,
    ) : BaseAdapter<PersonItemViewHolder, PersonSummary>.ViewHolder(itemView) {

        /**
         * Each view lookup runs on first access and is then cached for this holder.
         */
        val personName: TextView by lazy {
            itemView.findViewById(ViewIds.person_item_text)
        }

        val personIcon: ImageView by lazy {
            itemView.findViewById(ViewIds.iv_profile_image)
        }

        val checkMark: View by lazy {
            itemView.findViewById(ViewIds.person_item_checkmark)
        }

        override fun bind(item: PersonSummary) {
            checkMark.setVisibleIf(item.isAssigned)
            if (item.isAssigned) {
                selectedPersonId = item.personId
            }
            personName.text = item.personName
            // Avatar sources are never applied; the household drawable is shown in their place.
            // Every other image source draws itself into the icon.
            if (item.personImage is ImageSource.Avatar) {
                personIcon.loadImageWithVersionSignature(R.drawable.ic_household)
            } else {
                item.personImage.applyTo(personIcon)
            }
            // The listener is set again on every bind so the click reports the item now shown, not
            // one bound earlier.
            itemView.setOnClickListener { onDeviceOwnerSelectedListener(item, item.personId) }
        }
    }
}
