package lteremote

import app.domain.ActivationFilter
import app.speedtest5.LteRemoteSource
import enablement.LteGatewayEnablementState

/** The LTE service's state for the gateway transition, from the cloud's current LTE state. */
suspend fun LteRemoteSource.getLteState(): LteGatewayEnablementState = when (val state = currentLteState()) {
    is ActivationFilter.ServiceAvailable ->
        if (state.isEnabled) LteGatewayEnablementState.Status.Enabled else LteGatewayEnablementState.Status.Cancelling
    else -> LteGatewayEnablementState.Status.Unavailable
}
