/*
 * Compares GatewayState items by equality for both identity and contents. Any changed item is
 * therefore treated as removed and reinserted, not as updated in place.
 */
package com.galdenix.residential.ui.adapt.tabcontainer.adapter

import androidx.recyclerview.widget.DiffUtil
import app.nodes.summary.GatewayState

object NetworkUsageDiffCallbacks {

    val diffCallback = object : DiffUtil.ItemCallback<GatewayState>() {
        override fun areItemsTheSame(oldItem: GatewayState, newItem: GatewayState): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: GatewayState, newItem: GatewayState): Boolean =
            oldItem == newItem
    }
}
