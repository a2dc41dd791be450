/*
 * Converts node details into the summary domain model for a single node. Two injected mappers
 * derive the node type from the model and the strength from the connection health.
 */
package app.node.mapper2

import com.galdenix.wifi.data.node.model.NodeDetailsDataModel
import app.connection.ConnectionHealthDataModelToDomainMapper
import mapper.DomainMapper
import app.node.domain.NodesSummaryNodeDomainModel

class NodeSummaryMapper(
    val nodeModelToNodeSummaryNodeTypeMapper: NodeTypeToHubTypeMapper,
    val connectionHealthDataModelToDomainMapper: ConnectionHealthDataModelToDomainMapper
) : DomainMapper<NodeDetailsDataModel, NodesSummaryNodeDomainModel>() {

    /**
     * id, name, the connected device count and the residential-gateway flag are copied directly;
     * type comes from input.model and strengthType from input.connectionHealth.
     */
    override fun map(input: NodeDetailsDataModel): NodesSummaryNodeDomainModel {
        return NodesSummaryNodeDomainModel(
            id = input.id,
            name = input.name,
            type = nodeModelToNodeSummaryNodeTypeMapper.map(input.model),
            connectedDevices = input.totalConnectedDevices,
            strengthType = connectionHealthDataModelToDomainMapper.map(input.connectionHealth),
            isResidentialGateway = input.isResidentialGateway
        )
    }
}
