/*
 * Binds a device row by passing the whole MonitoringDeviceUiModel to an IxriNorDeviceAppsCard,
 * which is found lazily by id inside the row view; setupCardView on that card does all of the
 * rendering.
 */
package com.galdenix.networktraffic.monitoring.ui.details.viewholder

import android.view.View
import com.galdenix.networktraffic.monitoring.ui.details.widget.IxriNorDeviceAppsCard
import com.galdenix.widget.item.ItemsListAdapter
import com.plumewifi.plume.R
import app.monitoring.model.MonitoringDeviceUiModel

class MonitoringDeviceItemViewHolder(
    val view: View
) : ItemsListAdapter.ItemViewHolder<MonitoringDeviceUiModel>(view) {

    private val ixriNorDeviceAppsCard by lazy {
        view.findViewById<IxriNorDeviceAppsCard>(
            R.id.network_traffic_monitoring_device_item
        )
    }

    override fun bind(item: MonitoringDeviceUiModel) {
        ixriNorDeviceAppsCard.setupCardView(item)
    }
}
