package node.mapping

import app.onboarding.model.DetectedNodeDataModel
import app.onboarding.model.NodeProcessingStatus

internal class BluetoothNodeModels {
    /**
     * A pod seen by a scan for the first time: idle (not being claimed), without security information until its
     * beacon gives it (NodeInMemoryDataSource's call).
     */
    fun map(input: MapperInput): DetectedNodeDataModel = DetectedNodeDataModel(
        nodeId = input.nodeId,
        status = NodeProcessingStatus.IdleStatus,
        bluetoothDeviceIdentifier = input.bleIdentifier,
        bleSecurityInformation = null,
        signalStrength = input.signalStrength,
        nodeNickname = input.nodeNickname
    )

    /**
     * The nickname defaults to an empty string when the node has none.
     */
    data class MapperInput(
        val bleIdentifier: String,
        val nodeId: String,
        val signalStrength: Int,
        val nodeNickname: String = ""
    )
}
