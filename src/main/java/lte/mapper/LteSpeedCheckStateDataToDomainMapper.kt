/*
 * Maps each data-layer speed-check state to the domain SpeedCheckState. For a completed check, its
 * result is handed to the injected result mapper.
 */
package lte.mapper

import app.domain.LteSpeedCheckState
import mapper.DomainMapper
import network.domain.SpeedCheckState

internal class LteSpeedCheckStateDataToDomainMapper(
    private val lteSpeedResultDataToDomainMapper:
        LteSpeedResultDataToDomainMapper,
) : DomainMapper<LteSpeedCheckState, SpeedCheckState>() {

    override fun map(input: LteSpeedCheckState): SpeedCheckState {
        return when (input) {
            is LteSpeedCheckState.Completed -> {
                val domainModel = lteSpeedResultDataToDomainMapper.map(
                    input.result
                )
                SpeedCheckState.Completed(domainModel)
            }
            // The names differ between the layers: Pending becomes Idle and NotStarted becomes
            // Unstarted, while Running keeps its elapsed milliseconds.
            LteSpeedCheckState.Pending -> SpeedCheckState.Idle
            LteSpeedCheckState.NotStarted -> SpeedCheckState.Unstarted
            is LteSpeedCheckState.Running -> {
                SpeedCheckState.Running(input.runningTimeInMilliseconds)
            }
        }
    }
}
