/*
 * Converts node details into the renamed node domain model. Identity and type fields are copied
 * directly, while health strength and the state-change timestamp go through injected converters.
 */
package app.node.mapper2

import app.node.domain.RenamedNodeDomainModel
import app.timezone.EpochMillisConverter
import mapper.DomainMapper
import com.galdenix.wifi.data.node.model.NodeDetailsDataModel
import app.connection.ConnectionHealthDataModelToDomainMapper

class NodeToDomainMapper constructor(
        private val connectionHealthDataModelToDomainMapper: ConnectionHealthDataModelToDomainMapper,
        private val localDateTimeToLongMapper: EpochMillisConverter
) : DomainMapper<NodeDetailsDataModel, RenamedNodeDomainModel>() {

    /**
     * The input is typed, so no cast is needed here. isConnected is carried over as isOnline, and
     * the connectionStateChangeAt value is whatever toEpochMillis returns for the stored
     * state-change time.
     */
    override fun map(input: NodeDetailsDataModel): RenamedNodeDomainModel {

        // The state-change time is converted to epoch milliseconds, and health is mapped to a
        // ConnectionStrengthType.
        return RenamedNodeDomainModel(
                id = input.id,
                name = input.name,
                nickname = input.nickname,
                model = input.model,
                connectionStrength = connectionHealthDataModelToDomainMapper.toDomain(input.connectionHealth),
                connectionStateChangeAt = localDateTimeToLongMapper.toEpochMillis(input.connectionStateChangedAt),
                isResidentialGateway = input.isResidentialGateway,
                isOnline = input.isConnected
        )
    }
}
