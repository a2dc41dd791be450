/*
 * Shows gateway networks as selectable rows, each with the network name, device names, usage text
 * and a check mark on the selected entry. Each holder fills its row from one model and tints the
 * title, usage text and icon with one shared colour. A tapped row is reported to the adapter's
 * listener as a position, not as a model.
 */
package com.galdenix.node.onboarding.ui.gatewaynetworkselection.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.galdenix.common.ui.adapter.BaseAdapter
import com.plumewifi.plume.R
import gateway.ui.model.GatewayNetworkUiModel
import app.util2.ViewUtils.Companion.setTextOrHide
import app.color.resolveThemeColor
import inflation.inflateView as inflate

class GatewayNetworkSelectionAdapter :
    BaseAdapter<GatewayNetworkSelectionAdapter.ViewHolder, GatewayNetworkUiModel>() {

    /**
     * Gets the tapped row's absolute adapter position. The default does nothing, so taps are
     * ignored until a caller sets it.
     */
    var onGatewayNetworkClickedListener: (Int) -> Unit = {}

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder = ViewHolder(
        parent.inflate(
            R.layout.item_gateway_network_selection,
            false
        )
    )

    inner class ViewHolder(itemView: View) :
        BaseAdapter<GatewayNetworkSelectionAdapter.ViewHolder, GatewayNetworkUiModel>.ViewHolder(itemView) {

        // Each view is looked up once, on first use in bind, and then reused each time the holder
        // is rebound.
        private val titleView: TextView by lazy { itemView.findViewById<TextView>(R.id.gateway_network_title_text_view) }
        private val networkIcon: ImageView by lazy { itemView.findViewById<ImageView>(R.id.gateway_network_icon_view) }
        private val devicesOnline: TextView by lazy { itemView.findViewById<TextView>(R.id.gateway_network_devices_online_text_view) }
        private val deviceNames: TextView by lazy { itemView.findViewById<TextView>(R.id.gateway_network_device_names_text_view) }
        private val deviceCheckIcon: View by lazy { itemView.findViewById<View>(R.id.gateway_network_check_icon) }
        private val divider: View by lazy { itemView.findViewById<View>(R.id.gateway_network_divider) }
        private val context = itemView.context

        override fun bind(item: GatewayNetworkUiModel) {
            titleView.text = item.networkName
            setTextOrHide(deviceNames, item.deviceNames)
            setTextOrHide(devicesOnline, item.usage)
            // Invisible rather than gone, so the icon keeps its space and rows stay aligned
            // whether checked or not.
            deviceCheckIcon.isInvisible = !item.isSelected
            // The last row has no divider
            divider.isVisible = absoluteAdapterPosition < items.size - 1
            val color = context.resolveThemeColor((item.usageColor))
            devicesOnline.setTextColor(color)
            titleView.setTextColor(color)
            networkIcon.setColorFilter(color)
            itemView.setOnClickListener {
                // The position is read at tap time, so it follows moves since binding and may be
                // RecyclerView.NO_POSITION if the row was removed.
                this@GatewayNetworkSelectionAdapter.onGatewayNetworkClickedListener(absoluteAdapterPosition)
            }
        }
    }
}
