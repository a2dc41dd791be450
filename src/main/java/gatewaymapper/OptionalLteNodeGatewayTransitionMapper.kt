package gatewaymapper

import app.mapping4.PresentationMapper
import ltegateway.OptionalLteNodeGatewayTransitionState

/**
 * Whether the gateway is the LTE pod, as the optional LTE gateway screen shows it (its view model maps each answer of
 * GetIsGatewayLteUseCase): the LTE pod is the gateway (Enabled), or not yet (Disabled).
 */
class OptionalLteNodeGatewayTransitionMapper : PresentationMapper<Boolean, OptionalLteNodeGatewayTransitionState>() {
    override fun map(input: Boolean): OptionalLteNodeGatewayTransitionState =
        if (input) OptionalLteNodeGatewayTransitionState.Enabled else OptionalLteNodeGatewayTransitionState.Disabled
}
