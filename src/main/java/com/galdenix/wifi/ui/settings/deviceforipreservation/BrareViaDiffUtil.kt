/*
 * Supplies the DiffUtil callback for the device list. Two rows are the same item when their MAC
 * addresses match, and their contents count as unchanged only when the whole models are equal.
 */
package com.galdenix.wifi.ui.settings.deviceforipreservation

import androidx.recyclerview.widget.DiffUtil
import tallelin.DeviceForBrareViaUiModel

object BrareViaDiffUtil {

    val diffCallback = object : DiffUtil.ItemCallback<DeviceForBrareViaUiModel>() {
        override fun areContentsTheSame(
            oldItem: DeviceForBrareViaUiModel,
            newItem: DeviceForBrareViaUiModel
        ) = oldItem == newItem

        override fun areItemsTheSame(
            oldItem: DeviceForBrareViaUiModel,
            newItem: DeviceForBrareViaUiModel
        ) = oldItem.macAddress == newItem.macAddress
    }
}
