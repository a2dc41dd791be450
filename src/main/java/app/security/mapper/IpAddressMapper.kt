/*
 * Converts IP address domain models into presentation models, one variant for each supported
 * subtype. Event types are converted by the injected security event type mapper. Any other subtype
 * is rejected with an exception.
 */
package app.security.mapper

import app.torrenix.mapper.SecurityEventTypeDomainMapper
import app.mapping4.PresentationMapper
import app.security.model.IpAddressPresentationModel
import torrenix.ExpiringIpAddressDomainModel
import torrenix.GenericIpAddressDomainModel
import torrenix.IpAddressDomain

/**
 * Maps from [IpAddressDomain] to [IpAddressPresentationModel]
 */
class IpAddressMapper(
    securityEventTypeDomainToPresentationMapper: SecurityEventTypeDomainMapper
) : PresentationMapper<IpAddressDomain, IpAddressPresentationModel>() {

    private val securityEventTypeMapper = securityEventTypeDomainToPresentationMapper

    override fun map(domain: IpAddressDomain): IpAddressPresentationModel {
        // The generic type is checked first, then the two expiring variants. Any other
        // IpAddressDomain subtype reaches the else branch and throws IllegalArgumentException to
        // the caller.
        return when (domain) {
            is GenericIpAddressDomainModel -> {
                // Only the generic variant has a name, a source and an event type. The event type
                // is converted and the other values are copied as they are.
                IpAddressPresentationModel.GenericIpAddressPresentationModel(
                    name = domain.name,
                    eventType = securityEventTypeMapper.toPresentation(domain.eventType),
                    source = domain.source,
                    createdAtInMilliseconds = domain.createdAtInMilliseconds,
                )
            }

            is ExpiringIpAddressDomainModel.Allow -> {
                IpAddressPresentationModel.ExpiringIpAddressPresentationModel.AllowPresentationModel(
                    ipAddress = domain.ipAddress,
                    createdAtInMilliseconds = domain.createdAtInMilliseconds,
                    expiresAtInMilliseconds = domain.expiresAtInMilliseconds,
                )
            }

            is ExpiringIpAddressDomainModel.AllowAll -> {
                // AllowAll has no IP address, so only its creation and expiry times are copied.
                IpAddressPresentationModel.ExpiringIpAddressPresentationModel.AllowAllPresentationModel(
                    createdAtInMilliseconds = domain.createdAtInMilliseconds,
                    expiresAtInMilliseconds = domain.expiresAtInMilliseconds,
                )
            }

            else -> throw IllegalArgumentException("Unsupported IpAddress type")
        }
    }
}
