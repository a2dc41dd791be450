package app.cellular.mapping

import app.domain.LteLinkState
import lte.LteConnectionState
import mapper.DomainMapper
/**
 * Maps [LteLinkState] to [LteConnectionState].
 */
class LinkStateMapper : DomainMapper<Any, LteConnectionState>() {

    override fun map(data: Any): LteConnectionState {
        return with (data as MapperInput) {
            when(linkState) {
                // A missing or bad SIM card counts as finished, so no further LTE work is
                // expected.
                LteLinkState.NoSim, LteLinkState.BadSim -> LteConnectionState.Completed
                LteLinkState.NoConnection,
                LteLinkState.LinkEstablished,
                LteLinkState.LinkReady -> LteConnectionState.Idle
                else -> if (remainingTime > 0) {
                    LteConnectionState.Unknown
                } else {
                    LteConnectionState.Failed
                }
            }
        }
    }

    /**
     * Mapper input.
     */
    data class MapperInput(
        val remainingTime: Int,
        val linkState: LteLinkState
    )
}
