/*
 * Shows SelectableItem entries as grid cells inflated from item_person_approve_for_a_website_grid.
 * Each ViewHolder copies the name, has the item's icon bind itself into the image view, and shows
 * the checkmark from the selection flag.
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

class ApproveWebsiteGridAdapter : BaseAdapter<ApproveWebsiteGridAdapter.ViewHolder, SelectableItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_person_approve_for_a_website_grid))
    }

    inner class ViewHolder(
        itemView: View
    ) : BaseViewHolder(itemView) {
        /**
         * The lazy delegates run each findViewById once per holder, on first bind, and reuse the
         * result afterwards.
         */
        private val nameLabel: TextView by lazy { itemView.findViewById(R.id.name_label) }
        private val imageProfile: ImageView by lazy { itemView.findViewById(R.id.image_profile) }
        private val imageCheckMark: ImageView by lazy { itemView.findViewById(R.id.image_checkmark) }

        override fun bind(item: SelectableItem) {
            nameLabel.text = item.name
            item.icon.bindTo(imageProfile)
            // Both true and false are assigned, so a recycled cell never keeps an earlier item's
            // checkmark; false hides it as GONE.
            imageCheckMark.isVisible = item.isSelected
        }
    }
}
