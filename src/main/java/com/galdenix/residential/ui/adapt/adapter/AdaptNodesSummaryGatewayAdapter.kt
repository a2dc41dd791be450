/*
 * Shows gateway summary rows in a RecyclerView. A submitted list of NodesSummaryGatewayUiModel
 * items is diffed by the nested callback, onCreateViewHolder inflates the single row layout, and
 * onBindViewHolder fills the holder's lazily found views from the item at that position. Each bind
 * attaches a new GatewayItemClickListener that holds this adapter and the item.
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
import ui.adapt.click.GatewayItemClickListener
import com.plumewifi.plume.R
import app.nodes.summary.NodesSummaryGatewayUiModel
import app.nodes.summary.PrimaryDevicesPeopleNames
import app.ui.view2.gone
import app.ui.view2.visible

class AdaptNodesSummaryGatewayAdapter :
    ListAdapter<NodesSummaryGatewayUiModel, RecyclerView.ViewHolder>(AdaptNodesSummaryGatewayDiffCallback()) {

    /**
     * Defaults to a no-op until a screen assigns its own handler.
     */
    var onGatewayClicked: (String) -> Unit = { _ -> }

    /**
     * There is only one row type, so viewType is ignored. The view is inflated without being
     * attached, and RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            parent.inflateView(R.layout.item_adapt_nodes_summary_gateway, false)
        return AdaptNodesSummaryGatewayViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AdaptNodesSummaryGatewayViewHolder).apply {
            val item = getItem(position)
            // The listener is set on every bind and replaces the one left by an earlier item,
            // because holders are recycled across positions.
            rootView.setOnClickListener(GatewayItemClickListener(this@AdaptNodesSummaryGatewayAdapter, item))

            item.lteGatewayState.applyImageStyle(gatewayIcon)
            item.lteGatewayState.applyTypeStyle(gatewayType)

            location.text = item.name
            // This runs after the LTE styling above, so the image set here is the one the icon
            // finally shows: the residential gateway drawable or the selector.
            gatewayIcon.setImageResource(
                if (item.isResidentialGateway) R.drawable.ic_residential_gateway_adapt
                else R.drawable.node_summary_gateway_icon_selector
            )
            // Visibility is set in both branches because a recycled row may still carry an earlier
            // item's state. A count of 0 hides the line.
            connectedDevice.visibility =
                if (item.connectedDeviceCount > 0) View.VISIBLE else View.GONE
            // The count is passed twice: once to pick the plural form and once as the format
            // argument. For example, 3 selects the plural entry for 3 and fills in 3.
            connectedDevice.text = itemView.context.resources.getQuantityString(
                R.plurals.adapt_nodes_summary_gateway_connected_devices_title,
                item.connectedDeviceCount,
                item.connectedDeviceCount
            )
            val primaryDevicesPeopleNames = item.primaryDevicesPeopleNames
            // The subtitle is shown only for the enabled variant with a non-empty name list. Any
            // other variant, or an empty list, hides it.
            if (primaryDevicesPeopleNames is PrimaryDevicesPeopleNames.EnabledPeopleNames
                && primaryDevicesPeopleNames.peopleNames.isNotEmpty()
            ) {
                primaryDevices.visible()
                primaryDevices.text = itemView.context.getString(
                    R.string.adapt_nodes_summary_primary_devices_subtitle,
                    primaryDevicesPeopleNames.peopleNames
                )
            } else {
                primaryDevices.gone()
            }
        }
    }

    /**
     * Rows are matched by id, so an item that keeps its id but changes its fields is rebound in
     * place rather than removed and reinserted. Content changes are detected with equals.
     */
    class AdaptNodesSummaryGatewayDiffCallback :
        DiffUtil.ItemCallback<NodesSummaryGatewayUiModel>() {
        override fun areItemsTheSame(
            oldItem: NodesSummaryGatewayUiModel,
            newItem: NodesSummaryGatewayUiModel
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: NodesSummaryGatewayUiModel,
            newItem: NodesSummaryGatewayUiModel
        ): Boolean {
            return oldItem == newItem
        }
    }

    inner class AdaptNodesSummaryGatewayViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is looked up on first access and then cached for the holder's lifetime, so
         * rebinding a recycled holder needs no further lookups.
         */
        val rootView: View by lazy {
            itemView.findViewById(R.id.adapt_nodes_summary_gateway_root_view)
        }
        val gatewayIcon: ImageView by lazy {
            itemView.findViewById(R.id.adapt_nodes_summary_gateway_icon)
        }
        val gatewayType: TextView by lazy {
            itemView.findViewById(R.id.adapt_nodes_summary_gateway_type_label)
        }
        val deviceCountBadge: TextView by lazy {
            itemView.findViewById(R.id.adapt_nodes_summary_connected_devices_count_badge)
        }
        val location: TextView by lazy {
            itemView.findViewById(R.id.adapt_nodes_summary_gateway_location)
        }
        val connectedDevice: TextView by lazy {
            itemView.findViewById(R.id.adapt_nodes_summary_gateway_connected_device_count)
        }
        val primaryDevices: TextView by lazy {
            itemView.findViewById(R.id.adapt_nodes_summary_gateway_primary_devices)
        }
    }
}
