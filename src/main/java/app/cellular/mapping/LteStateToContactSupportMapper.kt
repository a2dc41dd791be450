/*
 * Translates an LTE connection state into a GatewayFailure, and passes the contact-support flag
 * only into the Failed case.
 */
package app.cellular.mapping

import lte.LteConnectionState
import mapper.DomainMapper
import net.melvodor.state.GatewayFailure

class LteStateToContactSupportMapper :
    DomainMapper<LteStateToContactSupportMapper.MapperInput, GatewayFailure>() {

    data class MapperInput(
        val lteConnectionState: LteConnectionState,
        val isContactSupportEnabled: Boolean
    )

    override fun map(input: MapperInput): GatewayFailure {
        /**
         * This when is an expression listing every LteConnectionState, so a new state will not
         * compile until it gets a branch; Completed is grouped with Offline, and Pending and Idle
         * are both treated as a timeout.
         */
        return when (input.lteConnectionState) {
            LteConnectionState.Failed -> GatewayFailure.FailedToEnableLte(input.isContactSupportEnabled)
            LteConnectionState.Pending, LteConnectionState.Idle -> GatewayFailure.Timeout.INSTANCE
            LteConnectionState.Offline, LteConnectionState.Completed -> GatewayFailure.Offline.INSTANCE
            LteConnectionState.Unavailable, LteConnectionState.Unknown -> GatewayFailure.Unavailable.INSTANCE
        }
    }
}
