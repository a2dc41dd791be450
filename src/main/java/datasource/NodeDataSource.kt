/*
 * Declares the store of pods detected during onboarding. Nodes are added from Bluetooth data,
 * looked up by id, moved between processing states and observed as a list flow.
 */
package datasource

import app.onboarding.model.DetectedNodeDataModel
import app.onboarding.model.NodeBluetoothDataModel
import app.onboarding.model.NodeProcessingStatus
import kotlinx.coroutines.flow.Flow

/** The pods found during onboarding, kept in memory by node id (NodeInMemoryDataSource implements it). */
internal interface NodeDataSource {
    /**
     * The result may be null, so callers must handle an unknown id.
     */
    fun findNode(nodeId: String): DetectedNodeDataModel?
    fun getNodesByState(state: NodeProcessingStatus): List<DetectedNodeDataModel>
    fun updateNodeState(node: DetectedNodeDataModel, state: NodeProcessingStatus)
    fun refreshIdleNodes()
    fun markNodeIdle(nodeId: String)
    fun clear()
    /**
     * The BLE token is required, while the out-of-box SSID may be null.
     */
    fun updateBleSecurityInformation(nodeId: String, bleToken: String, outOfBoxSsId: String?)
    fun addDetectedNode(node: NodeBluetoothDataModel)
    fun markNodeProcessing(node: DetectedNodeDataModel)
    fun observeNodes(): Flow<List<DetectedNodeDataModel>>
}
