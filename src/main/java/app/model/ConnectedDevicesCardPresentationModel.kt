/*
 * Holds one node's connected device list; network access defaults to no selection.
 */
package app.model

data class ConnectedDevicesCardPresentationModel(
    val nodeId: String,
    val networkAccessId: NodeSelection = NodeSelection.NoSelection.INSTANCE,
    val devices: List<DeviceItemPresentationModel>,
)
