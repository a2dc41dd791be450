/*
 * Builds the security overview for host addresses. Each website and each IP address goes through
 * its own mapper, and each list is then sorted with its own reverse comparator. The two sorted
 * lists are combined into a single presentation model.
 */
package app.security.mapper

import app.mapping4.PresentationMapper
import app.security.model.TorreNixHostAddressesPresentationModel
import app.security.model.IpAddressPresentationModel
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
        // Each website is converted first and then sorted with ReverseWebsiteComparator. An empty
        // domain list gives an empty list.
        val allWebsites = domain.websites.map {
            websiteMapper.toPresentation(it)
        }.sortedWith(ReverseWebsiteComparator())

        // The IP list is sorted with ReverseValueComparator typed to IpAddressPresentationModel.
        val allIpAddresses = domain.ipAddresses.map {
            // An unsupported IP address type throws inside the mapper.
            ipAddressMapper.toPresentation(it)
        }.sortedWith(ReverseValueComparator<IpAddressPresentationModel>())

        return TorreNixHostAddressesPresentationModel(
            websites = allWebsites,
            ipAddresses = allIpAddresses,
        )
    }
}
