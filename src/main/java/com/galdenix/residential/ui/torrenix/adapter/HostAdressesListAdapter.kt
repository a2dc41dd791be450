/*
 * Shows SelectableItem entries as rows inflated from item_person_approve_for, each with a person
 * name, a profile image and a checkmark. The fragment supplies the items through setItems. Each
 * ViewHolder copies the name, has the item's icon apply itself to the image view, and shows the
 * checkmark from the selection flag.
 */
package com.galdenix.residential.ui.torrenix.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.adapter.BaseAdapter
import com.plumewifi.plume.R
import inflation.inflateView as inflate
import selection.SelectableItem

class HostAdressesListAdapter : BaseAdapter<HostAdressesListAdapter.ViewHolder, SelectableItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_person_approve_for))
    }

    inner class ViewHolder(
        itemView: View
    ) : BaseAdapter<ViewHolder, SelectableItem>.ViewHolder(itemView) {
        private val personName: TextView by lazy { itemView.findViewById(R.id.approve_for_person_name) }
        private val personProfileImage: ImageView by lazy { itemView.findViewById(R.id.approve_for_person_profile_image) }
        /**
         * These lookups are lazy, so each runs once per holder, on first bind.
         */
        private val selectedPersonCheckmark: ImageView by lazy { itemView.findViewById(R.id.approve_for_person_item_checkmark) }

        override fun bind(item: SelectableItem) {
            personName.text = item.name
            item.icon.applyTo(personProfileImage)
            // Assigned on every bind, true or false, so recycled rows are reset; false means GONE.
            selectedPersonCheckmark.isVisible = item.isSelected
        }


    }
}
