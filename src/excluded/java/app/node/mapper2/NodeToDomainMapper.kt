package app.node.mapper2

import app.node.domain.RenamedNodeDomainModel
import app.timezone.EpochMillisConverter
import mapper.DomainMapper
import com.galdenix.wifi.data.node.model.NodeDetailsDataModel
import com.galdenix.wifi.domain.core.model.ConnectionStrengthType
import connectionhealth.ConnectionHealthDataModelToDomainMapper

internal class NodeToDomainMapper constructor(
        private val connectionHealthDataModelToDomainMapper: ConnectionHealthDataModelToDomainMapper,
        private val localDateTimeToLongMapper: EpochMillisConverter
) : DomainMapper() {

    override fun map(input: Any): RenamedNodeDomainModel {
        input as NodeDetailsDataModel

        // The state-change time is converted to epoch milliseconds, and health is mapped to a
        // ConnectionStrengthType; a different result type throws ClassCastException.
        return RenamedNodeDomainModel(
                id = input.id,
                name = input.name,
                nickname = input.nickname,
                model = input.model,
                connectionHealth = connectionHealthDataModelToDomainMapper.toDomain(input.connectionHealth) as ConnectionStrengthType,
                lastConnectedAt = localDateTimeToLongMapper.toEpochMillis(input.connectionStateChangedAt),
                isResidential = input.isResidentialGateway,
                isConnected = input.isConnected
        )
    }
}
