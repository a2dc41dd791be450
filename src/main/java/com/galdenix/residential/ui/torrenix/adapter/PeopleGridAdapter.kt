/*
 * Shows a list of PersonUiModel items as selectable person cells. onCreateViewHolder inflates one
 * cell layout per holder, and onBindViewHolder hands the item at that position to the holder. The
 * holder fills in the name, checkmark and picture, and routes taps back through the base adapter's
 * onViewHolderClick. The items list is owned by BaseAdapter, and the item count is read from it
 * directly.
 */
package com.galdenix.residential.ui.torrenix.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.galdenix.common.ui.adapter.BaseAdapter
import com.plumewifi.plume.R
import app.devices.ui.ImageSource
import torrenix.ui.events.PersonUiModel
import app.ui.view2.loadImageWithVersionSignature
import app.ui.view2.visibleIf as setVisibleIf

class PeopleGridAdapter :
    BaseAdapter<PeopleGridAdapter.PersonItemViewHolder, PersonUiModel>() {

    var columnCount: Int = 0

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val personView = inflater.inflate(
            R.layout.item_person_host_state_selection, parent, false
        )
        return PersonItemViewHolder(personView)
    }

    override fun onBindViewHolder(holder: PersonItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Inner, so each holder can reach the enclosing adapter's onViewHolderClick.
     */
    inner class PersonItemViewHolder(itemView: View) :
        BaseAdapter<PersonItemViewHolder, PersonUiModel>.ViewHolder(itemView) {

        /**
         * Views are looked up lazily on first bind and then reused while the holder is recycled.
         */
        private val personName: TextView by lazy {
            itemView.findViewById(R.id.person_host_state_selection_item_name)
        }
        private val personIcon: ImageView by lazy {
            itemView.findViewById(R.id.person_host_state_selection_item_profile_image)
        }
        private val checkMark: View by lazy {
            itemView.findViewById(R.id.person_host_state_selection_item_checkmark)
        }


        override fun bind(item: PersonUiModel) {
            personName.text = item.personName
            checkMark.setVisibleIf(item.isVisible)
            // Avatar sources go through the version-signature loader with their resource id, while
            // any other ImageSource draws itself into the icon.
            if (item.personImage is ImageSource.Avatar) {
                personIcon.loadImageWithVersionSignature(
                    res = (item.personImage as ImageSource.Avatar).imageResourceId
                )
            } else {
                item.personImage.applyTo(personIcon)
            }

            // The listener is set on every bind and replaces the previous one, so the holder
            // passed on is always the one now showing this item.
            itemView.setOnClickListener {
                onViewHolderClick(this)
            }
        }
    }
}
