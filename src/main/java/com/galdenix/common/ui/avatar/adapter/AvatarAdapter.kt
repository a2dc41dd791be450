/*
 * Binds avatar items in a RecyclerView, loading each picture from its uri and showing a check mark
 * only on the row whose position equals selectedPosition. The first row's start margin is the sum
 * of three dimensions, while every other row uses a single no-margin dimension. selectItem moves
 * the mark by refreshing the old row and then the new one.
 */
package com.galdenix.common.ui.avatar.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.common.ui.avatar.model.AvatarUiModel
import com.plumewifi.plume.R
import app.ui.view2.loadUriImage
import inflation.inflateView

class AvatarAdapter : BaseAdapter<AvatarAdapter.ViewHolder, AvatarUiModel>() {
    inner class ViewHolder(val rootView: View) : BaseAdapter<ViewHolder, AvatarUiModel>.ViewHolder(rootView) {
        /**
         * Each view is found once per holder, on first bind, and reused when the holder is
         * recycled.
         */
        private val personIconLazy = lazy { rootView.findViewById<ImageView>(R.id.avatar_icon) }
        private val checkMarkLazy = lazy { rootView.findViewById<View>(R.id.person_item_checkmark) }
        override fun bind(item: AvatarUiModel) {
            (itemView.layoutParams as RecyclerView.LayoutParams).apply {
                // Position 0 gets a start margin equal to icon size plus icon start margin plus
                // text horizontal margin.
                marginStart = if (bindingAdapterPosition == 0) {
                    itemView.resources.getDimensionPixelSize(R.dimen.action_sheet_item_icon_size) +
                            itemView.resources.getDimensionPixelSize(R.dimen.action_sheet_item_icon_margin_start) +
                            itemView.resources.getDimensionPixelSize(R.dimen.action_sheet_item_text_margin_horizontal)
                } else {
                    itemView.resources.getDimensionPixelSize(R.dimen.action_sheet_item_no_margin)
                }
            }
            itemView.requestFocus()
            // Compared with the adapter's selectedPosition, so while it is -1 no row shows the
            // mark.
            checkMarkLazy.value.isVisible = absoluteAdapterPosition == selectedPosition
            personIconLazy.value.loadUriImage(item.uri)
        }
    }

    /**
     * -1 means no item is selected.
     */
    var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflateView(R.layout.item_avatar, attachToRoot = false))
    }

    fun selectItem(selectedPerson: AvatarUiModel) {
        // Refreshing the old row first makes it rebind and drop its check mark.
        if (selectedPosition != -1) notifyItemChanged(selectedPosition)
        // indexOf matches by equality and returns the first equal item when there are duplicates.
        selectedPosition = items.indexOf(selectedPerson)
        notifyItemChanged(selectedPosition)
    }
}
