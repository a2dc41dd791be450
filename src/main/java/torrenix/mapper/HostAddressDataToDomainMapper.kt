/*
 * Turns a data-layer host address into the domain model. Two injected converters handle the
 * address type and the event type, and the remaining fields are copied.
 */
package torrenix.mapper

import androidx.fragment.app.orZero
import app.security.model2.HostAddressDataModel as HostAddressData
import mapper.DomainMapper
import torrenix.HostAddressDomainModel
import torrenix.mapper2.HostAddressTypeDataToDomainMapper
import torrenix.mapper2.SecurityEventTypeToDomainMapper

class HostAddressDataToDomainMapper(
    private val hostAddressTypeDataToDomainMapper: HostAddressTypeDataToDomainMapper,
    private val securityEventTypeToDomainMapper: SecurityEventTypeToDomainMapper
) : DomainMapper<HostAddressData, HostAddressDomainModel>() {

    /**
     * The hostAddress field becomes the domain name. A missing createdAtInMilliseconds goes
     * through orZero() before it reaches the domain model, and source is copied without change.
     */
    override fun map(input: HostAddressData): HostAddressDomainModel =
        HostAddressDomainModel(
            name = input.hostAddress,
            type = hostAddressTypeDataToDomainMapper.toDomain(input.hostAddressType),
            eventType = securityEventTypeToDomainMapper.toDomain(input.eventType),
            source = input.source,
            createdAtInMilliseconds = input.createdAtInMilliseconds.orZero()
        )
}
