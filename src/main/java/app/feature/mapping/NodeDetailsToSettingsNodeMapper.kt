/*
 * Builds a SettingsNodeDomainModel from a NodeDetailsDataModel by copying id, name, model and both
 * gateway flags directly. Connection health, the connection-state change time and the ethernet LAN
 * data are delegated to the three injected converters.
 */
package app.feature.mapping

import app.domain.model.SettingsNodeDomainModel
import app.timezone.EpochMillisConverter
import com.galdenix.wifi.data.node.model.NodeDetailsDataModel
import mapper.DomainMapper
import app.connection.ConnectionHealthDataModelToDomainMapper
import app.node.mapper2.NodeEthernetPortModeDataToDomainMapper

class NodeDetailsToSettingsNodeMapper(
    private val connectionHealthDataModelToDomainMapper: ConnectionHealthDataModelToDomainMapper,
    private val localDateTimeToLongMapper: EpochMillisConverter,
    private val nodeEthernetLanDataToDomainMapper: NodeEthernetPortModeDataToDomainMapper
) : DomainMapper<NodeDetailsDataModel, SettingsNodeDomainModel>() {
    override fun map(input: NodeDetailsDataModel) = SettingsNodeDomainModel(
        id = input.id,
        name = input.name,
        model = input.model,
        connectionStrength = connectionHealthDataModelToDomainMapper.map(input.connectionHealth),
        connectionStateChangeAt = localDateTimeToLongMapper.toEpochMillis(input.connectionStateChangedAt),
        isGateway = input.isGateway,
        isResidentialGateway = input.isResidentialGateway,
        ethernetLan = nodeEthernetLanDataToDomainMapper.map(input.ethernetLan)
    )
}
