/*
 * Maps a node data model to the smaller NodeDomainModel. Connection health goes through its
 * mapper, the state-change time is converted to epoch milliseconds by EpochMillisConverter, and
 * ethernet LAN mode goes through its own mapper, while the other fields are copied.
 */
package app.node.mapper2

import app.connection.ConnectionHealthDataModelToDomainMapper
import mapper.DomainMapper
import app.node.domain.NodeDomainModel
import app.timezone.EpochMillisConverter
import com.galdenix.wifi.data.node.model.NodeDetailsDataModel

class NodeSummaryToDomainMapper(
    private val connectionHealthDataModelToDomainMapper: ConnectionHealthDataModelToDomainMapper,
    private val localDateTimeToLongMapper: EpochMillisConverter,
    private val nodeEthernetLanDataToDomainMapper: NodeEthernetPortModeDataToDomainMapper
) : DomainMapper<NodeDetailsDataModel, NodeDomainModel>() {
    /**
     * Unlike the details mapper, this does no device, people or edge lookups. It also keeps the
     * nickname and the state-change time, which the details model does not carry.
     */
    override fun map(input: NodeDetailsDataModel): NodeDomainModel {
        return NodeDomainModel(
            id = input.id,
            name = input.name,
            nickname = input.nickname,
            model = input.model,
            connectionStrength = connectionHealthDataModelToDomainMapper.map(input.connectionHealth),
            connectionStateChangeAt = localDateTimeToLongMapper.toEpochMillis(input.connectionStateChangedAt),
            isResidentialGateway = input.isResidentialGateway,
            isGateway = input.isGateway,
            ethernetLan = nodeEthernetLanDataToDomainMapper.map(input.ethernetLan),
            supportsEthernetPortEnablement = input.capabilities.disablePorts,
        )
    }
}
