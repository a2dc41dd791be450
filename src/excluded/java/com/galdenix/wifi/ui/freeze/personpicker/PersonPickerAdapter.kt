/*
 * Shows people as Selected or Unselected cards in a list. getItemViewType turns each item's sealed
 * subtype into the ordinal of PersonPickerCardType, and onCreateViewHolder turns that int back
 * into an enum constant to pick the layout to inflate. Both holder types bind through the shared
 * bindItem, which sets the avatar and name and attaches a PersonItemClickListener built from this
 * adapter and the item.
 */
package com.galdenix.wifi.ui.freeze.personpicker

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.freeze.PersonPickerItem
import app.ui.actions.PersonItemClickListener
import inflation.inflateView as inflate
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.common.ui.personimageview.PersonImageView
import com.plumewifi.plume.R

class PersonPickerAdapter : BaseAdapter<PersonPickerAdapter.PersonPickerBaseViewHolder, PersonPickerItem>() {

    /**
     * Defaults to an empty lambda, so invoking it before a caller assigns one does nothing.
     */
    var onPersonClickedListener: ((String) -> Unit) = {}

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // The when has no else branch, so as an expression it must cover every PersonPickerItem
        // subtype and gains a compile error if one is added.
        return when (item) {
            is PersonPickerItem.Selected -> PersonPickerCardType.SELECTED.ordinal
            is PersonPickerItem.Unselected -> PersonPickerCardType.UNSELECTED.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // values()[viewType] reverses the ordinal mapping, so a viewType outside 0..1 throws
        // ArrayIndexOutOfBoundsException.
        return when (PersonPickerCardType.values()[viewType]) {
            PersonPickerCardType.SELECTED -> {
                SelectedViewHolder(parent.inflate(R.layout.view_person_picker_adapter_selected, false))
            }
            PersonPickerCardType.UNSELECTED -> {
                UnselectedViewHolder(parent.inflate(R.layout.view_person_picker_adapter_unselected, false))
            }
        }
    }

    /**
     * Constant order fixes the view-type ints: SELECTED is 0 and UNSELECTED is 1.
     */
    enum class PersonPickerCardType {
        SELECTED,
        UNSELECTED
    }

    abstract inner class PersonPickerBaseViewHolder(itemView: View) : ViewHolder(itemView) {
        /**
         * Each lazy lookup runs once per holder, on its first bind, and is reused when the holder
         * is recycled.
         */
        private val personPickerImageView: PersonImageView by lazy { itemView.findViewById(R.id.person_picker_imageview) }
        private val personName: TextView by lazy { itemView.findViewById(R.id.person_picker_name) }

        fun bindItem(personPickerItem: PersonPickerItem) {
            personPickerImageView.loadAvatar(personPickerItem.avatarUrl)
            personName.text = personPickerItem.name
            // The listener is replaced on every bind, so a recycled holder carries the item it
            // currently shows.
            personPickerImageView.setOnClickListener(PersonItemClickListener(this@PersonPickerAdapter, personPickerItem, 0))
        }
    }

    /**
     * Selected and Unselected holders bind the same way and differ only in the layout they were
     * inflated from.
     */
    inner class SelectedViewHolder(itemView: View) : PersonPickerBaseViewHolder(itemView) {
        override fun bind(item: PersonPickerItem) {
            bindItem(item)
        }
    }

    inner class UnselectedViewHolder(itemView: View) : PersonPickerBaseViewHolder(itemView) {
        override fun bind(item: PersonPickerItem) {
            bindItem(item)
        }
    }
}
