/*
 * Shows support options as a list of card views. Each row inflates the same card layout, and the
 * item at the row's position is passed to that card for display.
 */
package onboarding.adapter

import android.view.ViewGroup
import seldafen.SeldaFenSupportItemUiModel
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.node.onboarding.ui.advancedsetupsupport.widget.SeldaFenSupportItemCardView
import com.plumewifi.plume.R
import viewutils.ViewInflater

class SeldaFenSupportAdapter :
    BaseAdapter<SeldaFenSupportAdapter.ItemViewHolder, SeldaFenSupportItemUiModel>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // The row is inflated without being attached to the parent; it joins the parent only when
        // the list places it.
        val view = ViewInflater.inflate(
            viewGroup = parent,
            layoutResId = R.layout.item_advanced_setup_support_options,
            attachToRoot = false
        )
        // The cast fails if the layout's root is not an SeldaFenSupportItemCardView.
        return ItemViewHolder(itemCardView = view as SeldaFenSupportItemCardView)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Binds through the card directly rather than through holder.bind, with the same effect;
        // position must be within items.
        holder.cardView.bindItem(items[position])
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter instance.
     */
    inner class ItemViewHolder(itemCardView: SeldaFenSupportItemCardView) : ViewHolder(itemCardView) {
        val cardView: SeldaFenSupportItemCardView = itemCardView
        override fun bind(item: SeldaFenSupportItemUiModel) {
            cardView.bindItem(item)
        }
    }
}
