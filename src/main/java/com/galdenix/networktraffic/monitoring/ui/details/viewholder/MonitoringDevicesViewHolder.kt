/*
 * Binds one device row of the list that MonitoringCategoryCardView builds. It hands each
 * NetworkMonitoringDeviceUiModel to a MonitoringDeviceItemCardView, which is looked up lazily
 * inside the inflated list_item_device layout.
 */
package com.galdenix.networktraffic.monitoring.ui.details.viewholder

import android.view.View
import com.galdenix.networktraffic.monitoring.ui.details.widget.MonitoringDeviceItemCardView
import com.galdenix.widget.item.ItemsListAdapter
import com.plumewifi.plume.R
import app.monitoring.model.NetworkMonitoringDeviceUiModel as DeviceUiModel

class MonitoringDevicesViewHolder(
    val view: View
) : ItemsListAdapter.ItemViewHolder<DeviceUiModel>(view) {

    private val deviceItemView by lazy {
        view.findViewById<MonitoringDeviceItemCardView>(
            R.id.monitoring_device_item_view
        )
    }

    override fun bind(item: DeviceUiModel) {
        deviceItemView.bindDevice(item)
    }
}
