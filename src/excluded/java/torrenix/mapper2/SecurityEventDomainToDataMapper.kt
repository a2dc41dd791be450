/*
 * Builds a data-layer security event from a host-address modification request. The event type is
 * translated by the injected mapper.
 */
package torrenix.mapper2

import util.reflect.DataMapper
import app.security.model2.SecurityEventDataModel
import torrenix.ModifyHostAddressRequestDomainModel

internal class SecurityEventDomainToDataMapper(
    private val securityEventTypeToDataMapper: DomainEventTypeToDataMapper,
) : DataMapper<ModifyHostAddressRequestDomainModel, SecurityEventDataModel>() {

    /**
     * Only eventType goes through a mapper; every other field is copied unchanged.
     */
    override fun mapToData(input: ModifyHostAddressRequestDomainModel): SecurityEventDataModel {
        // Named arguments tie each field to its target, so their order here does not matter.
        // Copied values reach the data model without any check or conversion.
        return SecurityEventDataModel(
            dataContext = input.dataContext,
            listType = input.listType,
            hostAddress = input.hostAddress,
            hostAddressType = input.hostAddressType,
            eventType = securityEventTypeToDataMapper.map(input.eventType),
            source = input.source,
        )
    }
}
