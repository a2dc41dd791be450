/*
 * On each click, builds a connected devices card event for the fixed node id and name. The UI
 * network access id is converted through the card's own mapper, and the event is handed back to
 * that card's onEvent.
 */
package app.node.ui

import android.view.View
import com.galdenix.wifi.ui.node.widget.ConnectedDevicesCard
import com.galdenix.wifi.ui.node.widget.model.NetworkAccessIdUiModel

class ViewAllClickListener(
    private val connectedDevicesCard: ConnectedDevicesCard,
    private val nodeId: String,
    private val nodeName: String,
    private val networkAccessId: NetworkAccessIdUiModel
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val event = ConnectedDevicesCardEvent(
            nodeId = nodeId,
            nodeName = nodeName,
            networkAccessId = connectedDevicesCard.networkAccessIdUiToPresentationMapper.map(
                networkAccessId
            )
        )
        connectedDevicesCard.onEvent(event)
    }
}
