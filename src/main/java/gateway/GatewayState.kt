package gateway

/**
 * Progress of the required switch to an LTE node gateway, as shown on the transition screen.
 */
sealed class GatewayState {

    /** Waiting for the user to start the switch. */
    object InitialState : GatewayState()

    /** The gateway state is not available yet; the switch is not running. */
    object Cancelled : GatewayState()

    /** The switch failed and observation stopped. */
    object Stopped : GatewayState()

    /** The switch was cancelled or LTE is disabled. */
    object Disabled : GatewayState()
}
