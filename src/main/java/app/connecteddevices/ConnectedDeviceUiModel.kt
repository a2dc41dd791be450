/*
 * Display data for one connected device row, with its state already mapped to a node status model.
 */
package app.connecteddevices

import device.NodeStatusUiModel

data class ConnectedDeviceUiModel(
    val macAddress: String,
    val profileImageUrl: String,
    val personId: String,
    val deviceIconResourceId: Int,
    val name: String,
    val deviceState: NodeStatusUiModel,
    val isConnectedToFlex: Boolean
)
