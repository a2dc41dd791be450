/*
 * Immutable view state holding one GatewayState, defaulting to InitialState.
 */
package gateway

import app.valranor.contract.ViewState

data class RequiredLteNodeGatewayTransitionViewState(
  val state: GatewayState = GatewayState.InitialState
) : ViewState
