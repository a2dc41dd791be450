/*
 * Shows node summary rows in a RecyclerView. Submitted NodesSummaryNodeUiModel lists are diffed by
 * id and equality, and one row layout is inflated. Each bind copies the icon, name and
 * connectivity status from the model into the holder. Colors arrive as resource ids and are
 * resolved against each view's theme, and each bind attaches a new NodeItemClickListener.
 */
package com.galdenix.residential.ui.adapt.adapter

import inflation.inflateView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ui.adapt.click.NodeItemClickListener
import app.color.resolveViewThemeColor
import com.plumewifi.plume.R
import app.nodes.summary.NodesSummaryNodeUiModel

class AdaptNodesSummaryNodeAdapter :
    ListAdapter<NodesSummaryNodeUiModel, RecyclerView.ViewHolder>(AdaptNodesSummaryNodeDiffCallback()) {

    /**
     * A no-op until the owner of this adapter assigns a handler.
     */
    var onNodeClicked: (String) -> Unit = { _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            parent.inflateView(R.layout.item_adapt_nodes_summary_node, false)
        return AdaptNodesSummaryViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AdaptNodesSummaryViewHolder).apply {
            val item = getItem(position)
            // Replaced on every bind so a recycled row does not report the item it showed before.
            rootView.setOnClickListener(NodeItemClickListener(this@AdaptNodesSummaryNodeAdapter, item))
            icon.setImageResource(item.iconResourceId)
            location.text = item.name
            // The model holds a color resource id, not a color value. resolveViewThemeColor turns
            // it into a color through the view's theme before it is applied.
            location.setTextColor(location.resolveViewThemeColor(item.nameColorResourceId))
            // setText with a resource id loads the string from resources, so the model carries a
            // string resource id rather than text.
            connectivityStatus.setText(item.connectivityStatusResourceId)
            connectivityStatus.setTextColor(
                connectivityStatus.resolveViewThemeColor(
                    item.connectivityStatusColorResourceId
                )
            )
        }
    }

    class AdaptNodesSummaryNodeDiffCallback :
        DiffUtil.ItemCallback<NodesSummaryNodeUiModel>() {
        override fun areItemsTheSame(
            oldItem: NodesSummaryNodeUiModel,
            newItem: NodesSummaryNodeUiModel
        ): Boolean {
            // Identity is the id alone. areContentsTheSame then uses equals to decide whether the
            // matched row must be rebound.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: NodesSummaryNodeUiModel,
            newItem: NodesSummaryNodeUiModel
        ): Boolean {
            return oldItem == newItem
        }
    }

    inner class AdaptNodesSummaryViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up lazily on first use and cached for the holder's lifetime.
         */
        val rootView: View by lazy {
            itemView.findViewById(R.id.adapt_nodes_summary_node_root_view)
        }
        val icon: ImageView by lazy {
            itemView.findViewById(R.id.adapt_node_icon)
        }
        val badge: TextView by lazy {
            itemView.findViewById(R.id.adapt_nodes_summary_connected_devices_count_badge)
        }
        val location: TextView by lazy {
            itemView.findViewById(R.id.adapt_node_location)
        }
        val connectivityStatus: TextView by lazy {
            itemView.findViewById(R.id.adapt_node_connectivity_state)
        }
    }
}
