/*
 * Displays owner choices as grid cells, each with a name, a profile image and a checkmark drawable
 * that the item selects. bind copies the item's name into the label and lets the item's image
 * object apply itself to the profile view. It then loads the item's checkmark resource through
 * ContextCompat using the cell's context.
 */
package com.galdenix.residential.ui.torrenix.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.adapter.BaseAdapter
import com.plumewifi.plume.R
import torrenix.ui.events.SelectableItem
import inflation.inflateView

class TorreNixOwnerAdapter :
    BaseAdapter<TorreNixOwnerAdapter.ViewHolder, SelectableItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = parent.inflateView(R.layout.item_approve_or_block_host_address_owner_grid, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) :
        BaseAdapter<ViewHolder, SelectableItem>.ViewHolder(itemView) {

        private val nameLabel: TextView by lazy { itemView.findViewById<TextView>(R.id.name_label) }
        private val imageProfile: ImageView by lazy { itemView.findViewById<ImageView>(R.id.image_profile) }
        private val imageCheckMark: ImageView by lazy { itemView.findViewById<ImageView>(R.id.image_checkmark) }

        override fun bind(item: SelectableItem) {
            nameLabel.text = item.name
            item.image.applyTo(imageProfile)
            // The checkmark is reassigned on every bind, so each cell's checked or unchecked look
            // comes from the item's drawable resource rather than from state left on a recycled
            // view.
            imageCheckMark.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    item.checkmarkDrawableRes
                )
            )
        }
    }
}
