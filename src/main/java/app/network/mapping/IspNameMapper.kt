/*
 * Turns the domain provider state into the presentation provider. ISP states keep their active
 * flag and get a presentation ISP name from the injected mapper, while LTE states carry their
 * active and error flags.
 */
package app.network.mapping

import app.mapping4.PresentationMapper
import network.domain.IspState
import network.usage.NetworkProvider
import presentation.mapper.IspNameDomainToPresentationMapper

class IspNameMapper(private val ispNameDomainToPresentationMapper: IspNameDomainToPresentationMapper) : PresentationMapper<IspState, NetworkProvider>() {
    override fun map(input: IspState): NetworkProvider =
            when (input) {
                is IspState.Isp -> {
                    NetworkProvider.Isp(isActive = input.isActive,
                            ispName = ispNameDomainToPresentationMapper.toPresentation(input.ispName))
                }
                is IspState.Lte -> NetworkProvider.Lte(isActive = input.isActive, hasError = input.hasError)
            }
}
