/*
 * Assembles the speed history screen model from domain data. Each result goes through
 * LteNetworkSpeedResultMapper, the check state goes through the aliased SpeedCheckStateMapper, and
 * the LTE active flag is copied.
 */
package app.lte.presentation

import app.mapping4.PresentationMapper
import lte.usage.LteNetworkSpeedHistory
import lte.usage.SpeedCheckStateMapper as LteSpeedCheckStateMapper
import network.domain.LteNetworkSpeedHistoryDomainModel

class LteSpeedCheckMapper(
    private val lteSpeedCheckStateDomainToPresentationMapper: LteSpeedCheckStateMapper,
    private val lteNetworkSpeedResultDomainToPresentationMapper: LteNetworkSpeedResultMapper
) : PresentationMapper<LteNetworkSpeedHistoryDomainModel, LteNetworkSpeedHistory>() {

    override fun map(input: LteNetworkSpeedHistoryDomainModel): LteNetworkSpeedHistory {
        // Results keep their input order, and an empty list gives an empty history.
        return LteNetworkSpeedHistory(
            speedResults = input.speedResults.map(lteNetworkSpeedResultDomainToPresentationMapper::toPresentation),
            speedCheckState = lteSpeedCheckStateDomainToPresentationMapper.toPresentation(input.speedCheckState),
            isLteActive = input.isLteActive
        )
    }
}
