package app.security.mapper

import app.mapping4.PresentationMapper
import app.security.model.TorreNixHostAddressesPresentationModel
import app.security.model.IpAddressPresentationModel
import app.security.model.WebsitePresentationModel
import torrenix.TorreNixHostAddressDomainModel as TorreNixHostAddressesDomainModel

/**
 * Maps from [TorreNixHostAddressesDomainModel] to [TorreNixHostAddressesPresentationModel]
 */
class SecurityOverviewMapper(
    websiteDomainToPresentationMapper: WebsiteMapper,
    ipAddressDomainToPresentationMapper: IpAddressMapper,
) : PresentationMapper<TorreNixHostAddressesDomainModel, TorreNixHostAddressesPresentationModel>() {

    private val websiteMapper = websiteDomainToPresentationMapper
    private val ipAddressMapper = ipAddressDomainToPresentationMapper

    override fun map(domain: TorreNixHostAddressesDomainModel): TorreNixHostAddressesPresentationModel {
        val allWebsites = domain.websites.map {
            // The cast fails at runtime if toPresentation ever returns another
            // WebsitePresentationModel subtype or null.
            websiteMapper.toPresentation(it) as WebsitePresentationModel
        }.sortedWith(ReverseWebsiteComparator())

        val allIpAddresses = domain.ipAddresses.map {
            // Same cast rule as for websites; an unsupported IP address type throws inside the
            // mapper before this cast.
            ipAddressMapper.toPresentation(it) as IpAddressPresentationModel
        }.sortedWith(ReverseValueComparator<IpAddressPresentationModel>())

        return TorreNixHostAddressesPresentationModel(
            websites = allWebsites,
            ipAddresses = allIpAddresses,
        )
    }
}
