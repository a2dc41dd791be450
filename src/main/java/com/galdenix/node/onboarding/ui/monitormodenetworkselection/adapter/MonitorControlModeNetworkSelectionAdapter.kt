/*
 * Binds a list of network rows for monitor control mode selection: each row shows a network name,
 * a check mark when selected and a divider except on the last row, tinted with a theme colour from
 * its model. Taps are reported by list position through onNetworkClickedListener, which must map
 * the position back to the same item list.
 */
package com.galdenix.node.onboarding.ui.monitormodenetworkselection.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.galdenix.common.ui.adapter.BaseAdapter
import com.plumewifi.plume.R
import app.monitor.control.MonitorControlModeNetworkSelectionUiModel
import app.color.resolveThemeColor
import inflation.inflateView

class MonitorControlModeNetworkSelectionAdapter : BaseAdapter<MonitorControlModeNetworkSelectionAdapter.ViewHolder, MonitorControlModeNetworkSelectionUiModel>() {
    /**
     * No-op by default, so taps are ignored until a listener is set.
     */
    var onNetworkClickedListener: (Int) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        parent.inflateView(
            layoutRes = R.layout.monitor_control_mode_network_selection_item,
            attachToRoot = false
        )
    )

    inner class ViewHolder(itemView: View) : BaseAdapter<ViewHolder, MonitorControlModeNetworkSelectionUiModel>.ViewHolder(itemView) {
        private val titleView: TextView by lazy { itemView.findViewById(R.id.monitor_control_mode_network_title_text_view) }
        private val networkIcon: ImageView by lazy { itemView.findViewById(R.id.monitor_control_mode_network_icon_view) }
        private val deviceCheckIcon: View by lazy { itemView.findViewById(R.id.monitor_control_mode_network_check_icon) }
        private val divider: View by lazy { itemView.findViewById(R.id.monitor_control_network_divider) }

        private val context = itemView.context

        override fun bind(item: MonitorControlModeNetworkSelectionUiModel) {
            with(item) {
                titleView.text = networkName
                // isInvisible keeps the check icon's space, so names stay aligned whether or not a
                // row is selected.
                deviceCheckIcon.isInvisible = !isSelected
                // The last row has no divider below it
                divider.isVisible = absoluteAdapterPosition < items.size - 1

                // selectedNetworkColor is a theme attribute resolved against the row's context.
                val color = context.resolveThemeColor(selectedNetworkColor)
                titleView.setTextColor(color)
                networkIcon.setColorFilter(color)
                titleView.setTextColor(color)

                // Position is read when the tap happens, not at bind time.
                itemView.setOnClickListener { onNetworkClickedListener(absoluteAdapterPosition) }
            }
        }
    }
}
