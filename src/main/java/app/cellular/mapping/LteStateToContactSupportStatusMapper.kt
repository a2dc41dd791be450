/*
 * Uses the same state grouping as the GatewayFailure variant but yields RouterFailure, and here
 * Pending and Idle count as Cancelled rather than as a timeout.
 */
package app.cellular.mapping

import lte.LteConnectionState
import mapper.DomainMapper
import net.melvodor.state.RouterFailure

class LteStateToContactSupportStatusMapper :
    DomainMapper<LteStateToContactSupportStatusMapper.MapperInput, RouterFailure>() {

    data class MapperInput(
        val lteConnectionState: LteConnectionState,
        val isContactSupportEnabled: Boolean
    )

    override fun map(input: MapperInput): RouterFailure {
        /**
         * This when is an exhaustive expression, so each LteConnectionState must appear in a
         * branch; only Failed carries isContactSupportEnabled, and the other outcomes are shared
         * INSTANCE objects.
         */
        return when (input.lteConnectionState) {
            LteConnectionState.Failed -> RouterFailure.FailedToEnableLte(input.isContactSupportEnabled)
            LteConnectionState.Pending, LteConnectionState.Idle -> RouterFailure.Cancelled.INSTANCE
            LteConnectionState.Offline, LteConnectionState.Completed -> RouterFailure.Offline.INSTANCE
            LteConnectionState.Unavailable, LteConnectionState.Unknown -> RouterFailure.Unavailable.INSTANCE
        }
    }
}
