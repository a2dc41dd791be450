package app.lte.viewstate

import app.valranor.contract.ViewState
import ltegateway.OptionalLteNodeGatewayTransitionState

/**
 * A new screen starts in the Default transition state unless given one.
 */
data class OptionalLteNodeGatewayViewState(
    val lteNodeGatewayTransitionState: OptionalLteNodeGatewayTransitionState = OptionalLteNodeGatewayTransitionState.Default
) : ViewState {
    // The name the optional LTE gateway screen reads the state by.
    val presentation: OptionalLteNodeGatewayTransitionState get() = lteNodeGatewayTransitionState
}
