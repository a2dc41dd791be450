/*
 * Feeds connection requests to a RecyclerView, giving each holder a new ConnectionRequestItemView
 * sized to fill the list width. The adapter's approve and block callbacks are copied onto each row
 * during onBindViewHolder. If a callback is reassigned later, rows already bound keep the old one
 * until they are bound again. Each holder's bind passes the adapter's icon provider to its row.
 */
package com.galdenix.residential.ui.connectionrequests.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.residential.ui.connectionrequests.ConnectionRequestItemView
import ui.connectionrequest.ConnectionRequestItemUiModel

class ConnectionRequestsAdapter(
    private val deviceIconResourceIdProvider: DeviceIconResourceIdProvider
) : BaseAdapter<ConnectionRequestsAdapter.ConnectionRequestViewHolder, ConnectionRequestItemUiModel>() {

    var onApproveClicked: (ConnectionRequestItemUiModel) -> Unit = {}

    var onBlockClicked: (ConnectionRequestItemUiModel) -> Unit = {}

    override fun onBindViewHolder(holder: ConnectionRequestViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The row's listeners read these properties only when clicked, so setting them after
        // super's bind still reaches the current item.
        holder.connectionRequestItemView.onApproveConnection = onApproveClicked
        holder.connectionRequestItemView.onBlockConnection = onBlockClicked
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConnectionRequestViewHolder {
        return ConnectionRequestViewHolder(
            connectionRequestItemView = ConnectionRequestItemView(parent.context).apply {
                // A view built in code has no layout params, so these are set here: full width,
                // and height from the content.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        )
    }

    /**
     * This class is inner so that bind can reach the adapter's deviceIconResourceIdProvider.
     */
    inner class ConnectionRequestViewHolder(
        val connectionRequestItemView: ConnectionRequestItemView
    ) : ViewHolder(connectionRequestItemView) {
        override fun bind(item: ConnectionRequestItemUiModel) {
            connectionRequestItemView.bind(item, deviceIconResourceIdProvider)
        }
    }
}
