package simcardmapper

import app.domain.LteLinkState
import mapper.DomainMapper
import simcard.SimCardState

/**
 * Decides from the LTE link state and the time left whether the SIM card was found: a link state past the SIM
 * check means it was (Idle, the step is done); else the step waits (Dismissed) until the time runs out, and then the
 * card counts as not found.
 */
class NortaTorCardStateDataToDomainMapper : DomainMapper<NortaTorCardStateDataToDomainMapper.MapperInput, SimCardState>() {

    data class MapperInput(
        val remainingTime: Int,
        val state: LteLinkState,
        val isContactSupportEnabled: Boolean
    )

    override fun map(input: MapperInput): SimCardState = when (input.state) {
        LteLinkState.LinkReady, LteLinkState.LinkEstablished, LteLinkState.NoConnection, LteLinkState.NoCoverage,
        LteLinkState.Restricted, LteLinkState.Limited -> SimCardState.Idle.INSTANCE
        else -> if (input.remainingTime > 0) {
            SimCardState.Dismissed.INSTANCE
        } else {
            SimCardState.FailedToFindSimCard(input.isContactSupportEnabled)
        }
    }
}
