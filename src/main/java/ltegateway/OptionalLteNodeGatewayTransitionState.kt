package ltegateway

/**
 * Where the optional move of the LTE pod to the gateway stands (the view state starts in Default, the transition
 * mapper gives one state for each answer of whether the gateway is the LTE pod): not known yet, the LTE pod is the
 * gateway (Enabled), it is not (Disabled).
 */
sealed class OptionalLteNodeGatewayTransitionState {
    object Default : OptionalLteNodeGatewayTransitionState()
    object Enabled : OptionalLteNodeGatewayTransitionState()
    object Disabled : OptionalLteNodeGatewayTransitionState()
}
