/*
 * Builds the presentation model for one host address. The name becomes value, the type goes
 * through the injected type mapper, and isLoading is set to false for every mapped address.
 */
package app.torrenix.mapper

import app.meldevex.HostAddressPresentationModel
import app.mapping4.PresentationMapper
import torrenix.HostAddressDomainModel

class HostAddressMapper(
    private val hostAddressTypeDomainToPresentationMapper: HostAddressTypeMapper
) : PresentationMapper<HostAddressDomainModel, HostAddressPresentationModel>() {

    override fun map(input: HostAddressDomainModel): HostAddressPresentationModel {
        return HostAddressPresentationModel(
            value = input.name,
            hostAddressType = hostAddressTypeDomainToPresentationMapper.toPresentation(input.type),
            isLoading = false
        )
    }
}
