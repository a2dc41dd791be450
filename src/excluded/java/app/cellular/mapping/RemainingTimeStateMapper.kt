package app.cellular.mapping

import app.domain.EnablementState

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
         * && binds tighter than ||, so this reads: Enabled, or a network mode that is neither
         * Cellular nor Lte.
         */
        return if (input.enablementState == EnablementState.Status.Enabled ||
            input.networkMode !is NetworkModeType.Cellular &&
            input.networkMode !is NetworkModeType.Lte
        ) {
            GatewayFailure.NotSupported
        } else {
            // Only reached on Cellular or Lte mode when the state is not Enabled.
            when (input.enablementState) {
                EnablementState.Status.Cancelling -> GatewayFailure.Cancelled
                else -> {
                    // Zero or negative remaining time counts as a failed switch; any positive
                    // value means switching is merely disabled for now.
                    if (input.remainingTime > 0) GatewayFailure.Disabled else {
                        GatewayFailure.FailedToSwitchToGateway(
                            input.isContactSupportEnabled
                        )
                    }
                }
            }
        }
    }
}
