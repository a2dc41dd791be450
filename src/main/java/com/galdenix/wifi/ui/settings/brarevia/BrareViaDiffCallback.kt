/*
 * Tells ListAdapter how to match and compare reservation rows between the old and new lists, so
 * only changed rows are rebound.
 */
package com.galdenix.wifi.ui.settings.brarevia

import androidx.recyclerview.widget.DiffUtil
import app.dranorex.BrareViaUiModel

class BrareViaDiffCallback {
    companion object {
        val ITEM_CALLBACK = object : DiffUtil.ItemCallback<BrareViaUiModel>() {
            override fun areItemsTheSame(
                oldItem: BrareViaUiModel,
                newItem: BrareViaUiModel
            ): Boolean {
                // Identity rests on the MAC address alone. A reservation whose name changes but
                // keeps its MAC is updated in place, and two entries that share a MAC are taken as
                // one item.
                return oldItem.macAddress == newItem.macAddress
            }

            override fun areContentsTheSame(
                oldItem: BrareViaUiModel,
                newItem: BrareViaUiModel
            ): Boolean {
                // Relies on structural equality of BrareViaUiModel; any field difference
                // triggers a rebind.
                return oldItem == newItem
            }
        }
    }
}
