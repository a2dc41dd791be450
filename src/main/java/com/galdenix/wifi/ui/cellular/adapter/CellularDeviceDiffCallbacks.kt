/*
 * Tells `ListAdapter` how to diff device consumption rows. Rows count as the same item when their
 * MAC addresses match, and their contents count as unchanged only when the models are equal.
 */
package com.galdenix.wifi.ui.cellular.adapter

import androidx.recyclerview.widget.DiffUtil
import app.lte.model.CellularDeviceNetworkConsumptionUiModel

object CellularDeviceDiffCallbacks {

    val itemCallback = object : DiffUtil.ItemCallback<CellularDeviceNetworkConsumptionUiModel>() {

        override fun areItemsTheSame(
            oldItem: CellularDeviceNetworkConsumptionUiModel,
            newItem: CellularDeviceNetworkConsumptionUiModel
        ): Boolean = oldItem.macAddress == newItem.macAddress

        override fun areContentsTheSame(
            oldItem: CellularDeviceNetworkConsumptionUiModel,
            newItem: CellularDeviceNetworkConsumptionUiModel
        ): Boolean = oldItem == newItem
    }
}
