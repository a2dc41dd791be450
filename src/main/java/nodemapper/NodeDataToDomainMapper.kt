/*
 * Builds a NodeDomainModel from a NodeDataModel. Plain fields are copied, while the connection
 * strength, the state-change time and the Ethernet LAN port go through three injected mappers. The
 * mapper keeps no state of its own.
 */
package nodemapper

import app.connection.ConnectionHealthDataModelToDomainMapper
import app.node.domain.NodeDomainModel
import app.node.mapper2.NodeEthernetPortModeDataToDomainMapper
import app.timezone.EpochMillisConverter
import com.galdenix.wifi.data.node.model.NodeDataModel
import mapper.DomainMapper

/** Maps a node as the cloud returned it (e.g. after a rename) to the node domain model. */
class NodeDataToDomainMapper(
    private val connectionHealthDataModelToDomainMapper: ConnectionHealthDataModelToDomainMapper,
    private val localDateTimeToLongMapper: EpochMillisConverter,
    private val nodeEthernetLanDataToDomainMapper: NodeEthernetPortModeDataToDomainMapper
) : DomainMapper<NodeDataModel, NodeDomainModel>() {
    /**
     * supportsEthernetPortEnablement is taken straight from the capabilities' disablePorts flag,
     * so it is true exactly when that flag is. connectionStateChangeAt becomes epoch milliseconds
     * through the converter. Nothing here catches errors, so an exception from any helper mapper
     * leaves map unfinished.
     */
    override fun map(input: NodeDataModel): NodeDomainModel = NodeDomainModel(
        id = input.id,
        name = input.name,
        nickname = input.nickname,
        model = input.model,
        connectionStrength = connectionHealthDataModelToDomainMapper.map(input.connectionStrength),
        connectionStateChangeAt = localDateTimeToLongMapper.toEpochMillis(input.connectionStateChangeAt),
        isResidentialGateway = input.isResidentialGateway,
        isGateway = input.isGateway,
        ethernetLan = nodeEthernetLanDataToDomainMapper.map(input.ethernetLan),
        supportsEthernetPortEnablement = input.capabilities.disablePorts
    )
}
