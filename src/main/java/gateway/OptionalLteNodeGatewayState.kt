package gateway

/** The optional LTE gateway screen's view state under the name its fragment casts to. */
typealias OptionalLteNodeGatewayState = app.lte.viewstate.OptionalLteNodeGatewayViewState
