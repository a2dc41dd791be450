package nodes

import app.node.domain.NodeConfiguration
import app.node.domain.NodeDetailsDomainModel
import app.node.domain.NodeDomainModel
import domain.rename.NodeRenameRequestDomainModel
import node.request.NodeBlinkingRequest

/**
 * The pods (nodes) of the current location: list, details, rename, blink, BLE mode and the
 * gateway's configuration.
 */
interface NodeRepository {

    suspend fun isNetworkOffline(): Boolean

    suspend fun nodes(): List<NodeDomainModel>

    suspend fun updateNodeBlinking(nodeBlinkingRequestDomainModel: NodeBlinkingRequest)

    suspend fun rename(renameRequest: NodeRenameRequestDomainModel): NodeDomainModel

    suspend fun setBleMode()

    suspend fun setName(name: String)

    suspend fun gatewayNode(): NodeDomainModel?

    suspend fun nodeConfiguration(): NodeConfiguration

    suspend fun nodesDetails(): List<NodeDetailsDomainModel>

    suspend fun deleteNode(nodeId: String)
}
