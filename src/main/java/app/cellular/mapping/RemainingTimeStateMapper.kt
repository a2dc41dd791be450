/*
 * Picks the GatewayFailure for a gateway switch attempt. An already enabled state or a non-router
 * network mode short-circuits to NotSupported, and only after that are the cancelling state and
 * the remaining time checked.
 */
package app.cellular.mapping

import enablement.LteGatewayEnablementState as EnablementState

import mapper.DomainMapper
import net.melvodor.state.GatewayFailure

import network.domain2.NetworkModeType

class RemainingTimeStateMapper :
    DomainMapper<RemainingTimeStateMapper.MapperInput, GatewayFailure>() {

    data class MapperInput(
        val remainingTime: Int,
        val enablementState: EnablementState,
        val networkMode: NetworkModeType,
        val isContactSupportEnabled: Boolean
    )

    override fun map(input: MapperInput): GatewayFailure {
        /**
         * The two checks are joined by OR, so router mode with state Enabled still gives
         * NotSupported.
         */
        return if (input.enablementState == EnablementState.Status.Enabled ||
            // The LTE node serves as gateway in router mode (the Cellular and Lte modes).
            input.networkMode !is NetworkModeType.Router
        ) {
            GatewayFailure.NotSupported.INSTANCE
        } else {
            // Cancelling is checked before the timer, so Cancelling with a remainingTime of 30
            // still gives Cancelled.
            when (input.enablementState) {
                EnablementState.Status.Cancelling -> GatewayFailure.Cancelled.INSTANCE
                else -> {
                    // For any other state, a remainingTime of 30 gives Disabled, and 0 or less
                    // gives FailedToSwitchToGateway with the contact-support flag.
                    if (input.remainingTime > 0) GatewayFailure.Disabled.INSTANCE else {
                        GatewayFailure.FailedToSwitchToGateway(
                            input.isContactSupportEnabled
                        )
                    }
                }
            }
        }
    }
}
