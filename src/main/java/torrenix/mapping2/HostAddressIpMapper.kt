/*
 * Turns one host address record into an IP address domain model. The address text and source are
 * copied as they are, while the address type and the event type are each converted by their own
 * injected mapper. NetworkSecurityDomainMapper sends it only the records typed IP_V4 or IP_V6, so
 * it does not check the type itself.
 */
package torrenix.mapping2

import androidx.fragment.app.orZero
import app.security.model2.HostAddressDataModel as HostAddressData
import mapper.DomainMapper
import torrenix.GenericIpAddressDomainModel
import torrenix.mapper2.HostAddressTypeDataToDomainMapper
import torrenix.mapper2.SecurityEventTypeToDomainMapper

internal class HostAddressIpMapper(
    hostAddressTypeDataToDomainMapper: HostAddressTypeDataToDomainMapper,
    securityEventTypeToDomainMapper: SecurityEventTypeToDomainMapper
) : DomainMapper<HostAddressData, GenericIpAddressDomainModel>() {

    /**
     * Both injected mappers are only read; the class holds no other state, so one instance can map
     * any number of records.
     */
    private val hostAddressTypeMapper =
        hostAddressTypeDataToDomainMapper

    private val securityEventTypeMapper =
        securityEventTypeToDomainMapper

    /**
     * Builds the IP address model. orZero turns the creation time into the non-null millisecond
     * field.
     */
    override fun map(input: HostAddressData) = GenericIpAddressDomainModel(
        name = input.hostAddress,
        type = hostAddressTypeMapper.toDomain(input.hostAddressType),
        eventType = securityEventTypeMapper.toDomain(input.eventType),
        source = input.source,
        createdAtInMilliseconds = input.createdAtInMilliseconds.orZero()
    )
}
