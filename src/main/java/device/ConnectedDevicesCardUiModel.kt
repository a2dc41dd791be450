/*
 * Holds one card's data: a node id, its network access id and devices.
 */
package device

import com.galdenix.wifi.ui.node.widget.model.NetworkAccessIdUiModel

data class ConnectedDevicesCardUiModel(
    val nodeId: String,
    val networkAccessId: NetworkAccessIdUiModel,
    val devices: List<DeviceItemUiModel>,
)
