/*
 * Tells ListAdapter how to match old and new device rows when a list is submitted, so only moved
 * or changed rows are redrawn.
 */
package com.galdenix.wifi.ui.isp.adapter

import androidx.recyclerview.widget.DiffUtil
import app.network.ui.DeviceNetworkConsumptionSummaryUiModel

// Items are identified by their MAC address
val diffCallback = object : DiffUtil.ItemCallback<DeviceNetworkConsumptionSummaryUiModel>() {
    override fun areItemsTheSame(
        oldItem: DeviceNetworkConsumptionSummaryUiModel,
        newItem: DeviceNetworkConsumptionSummaryUiModel
    ): Boolean =
        oldItem.macAddress == newItem.macAddress

    // Uses the model's equals, so a row is rebound only when equals reports a difference.
    override fun areContentsTheSame(
        oldItem: DeviceNetworkConsumptionSummaryUiModel,
        newItem: DeviceNetworkConsumptionSummaryUiModel
    ): Boolean =
        oldItem == newItem
}
