/*
 * Lists suggested label strings, gives the row whose position equals selectedPosition a
 * translucent white background and makes every other row transparent, and passes a tapped label to
 * onNodeLabelClicked. The adapter itself never changes selectedPosition, so a caller must set it
 * and rebind the affected rows for the highlight to move.
 */
package com.galdenix.residential.ui.locateandnamenode.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.adapter.BaseAdapter
import com.plumewifi.plume.R
import inflation.inflateView

class SuggestedNodeLabelAdapter :
    BaseAdapter<SuggestedNodeLabelAdapter.SuggestedNodeLabelAdapterViewHolder, String>() {

    /**
     * NO_POSITION is -1, which matches no row, so nothing is highlighted until a caller assigns a
     * real position.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    /**
     * Default is a no-op, so taps before a caller assigns a handler are ignored.
     */
    var onNodeLabelClicked: (String) -> Unit = {}

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SuggestedNodeLabelAdapterViewHolder {
        return SuggestedNodeLabelAdapterViewHolder(
            parent.inflateView(R.layout.item_suggested_node_name,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: SuggestedNodeLabelAdapterViewHolder,
        position: Int
    ) {
        holder.bind(items[position])

        // The color is set on every bind, including the transparent case, because a recycled row
        // would otherwise keep the highlight of the row it showed before.
        holder.itemView.setBackgroundColor(
            ContextCompat.getColor(
                holder.itemView.context,
                if (selectedPosition == holder.absoluteAdapterPosition) {
                    R.color.white_opacity_10
                } else {
                    android.R.color.transparent
                }
            )
        )
    }

    inner class SuggestedNodeLabelAdapterViewHolder(private val view: View) : ViewHolder(view) {
        private val nodeName: TextView by lazy { view.findViewById(R.id.suggested_node_name) }
        override fun bind(item: String) {
            nodeName.text = item
        }

        /**
         * Hands over the label text itself, not its position.
         */
        override fun onItemClick(item: String) {
            onNodeLabelClicked(item)
        }
    }
}
