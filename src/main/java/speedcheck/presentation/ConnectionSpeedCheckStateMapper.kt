/*
 * Converts the domain network speed source into an IspSpeedState by branching on its variant and
 * delegating each field to an injected mapper. LTE sources keep only their speed state, while ISP
 * sources also have their provider name mapped.
 */
package speedcheck.presentation

import app.internet.speed.NetworkSpeedSource
import app.mapping4.PresentationMapper
import app.speedtest.state.IspSpeedState
import lte.usage.SpeedCheckStateMapper as LteSpeedCheckStateDomainToPresentationMapper
import presentation.mapper.IspNameDomainToPresentationMapper
import speedcheck.IspSpeedCheckStateDomainToPresentationMapper

class ConnectionSpeedCheckStateMapper(
    private val lteSpeedCheckStateMapper: LteSpeedCheckStateDomainToPresentationMapper,
    private val ispSpeedCheckStateMapper: IspSpeedCheckStateDomainToPresentationMapper,
    private val ispNameMapper: IspNameDomainToPresentationMapper
) : PresentationMapper<NetworkSpeedSource, IspSpeedState>() {

    override fun map(input: NetworkSpeedSource): IspSpeedState {
        // The when has no else branch, so the compiler requires every NetworkSpeedSource case to
        // be covered; adding a case forces a change here.
        return when (input) {
            is NetworkSpeedSource.Lte ->
                IspSpeedState.Lte(
                    lteSpeedCheckStateMapper.toPresentation(input.lteSpeedState)
                )
            is NetworkSpeedSource.Isp ->
                IspSpeedState.Isp(
                    ispNameMapper.toPresentation(input.ispName),
                    ispSpeedCheckStateMapper.toPresentation(input.ispSpeedState)
                )
        }
    }
}
