/*
 * Turns one host address record into a website domain model, with the same field mapping as
 * HostAddressIpMapper. NetworkSecurityDomainMapper sends it only the records typed
 * HOST_DOMAIN_NAME.
 */
package torrenix.mapping2

import androidx.fragment.app.orZero
import app.security.model2.HostAddressDataModel as HostAddressData
import mapper.DomainMapper
import torrenix.WebsiteDomainModel
import torrenix.mapper2.HostAddressTypeDataToDomainMapper
import torrenix.mapper2.SecurityEventTypeToDomainMapper

internal class HostAddressWebsiteMapper(
    hostAddressTypeDataToDomainMapper: HostAddressTypeDataToDomainMapper,
    securityEventTypeToDomainMapper: SecurityEventTypeToDomainMapper
) : DomainMapper<HostAddressData, WebsiteDomainModel>() {

    private val hostAddressTypeMapper =
        hostAddressTypeDataToDomainMapper

    private val securityEventTypeMapper =
        securityEventTypeToDomainMapper

    /**
     * Name, source and timestamp are copied, the two type fields go through the injected mappers,
     * and a null creation time becomes zero through orZero.
     */
    override fun map(input: HostAddressData) = WebsiteDomainModel(
        name = input.hostAddress,
        type = hostAddressTypeMapper.toDomain(input.hostAddressType),
        eventType = securityEventTypeMapper.toDomain(input.eventType),
        source = input.source,
        createdAtInMilliseconds = input.createdAtInMilliseconds.orZero()
    )
}
