package gateway

/** The optional LTE gateway screen's view state under the name its fragment casts to (written for the build). */
typealias OptionalLteNodeGatewayState = app.lte.viewstate.OptionalLteNodeGatewayViewState
