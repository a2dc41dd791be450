package gatewaystate

/** The optional LTE gateway screen's view state under the name its view model and fragment give it. */
typealias OptionalLteNodeGatewayState = app.lte.viewstate.OptionalLteNodeGatewayViewState
