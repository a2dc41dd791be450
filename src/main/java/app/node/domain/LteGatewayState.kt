package app.node.domain

/**
 * The LTE state of a gateway in the nodes summary, one of four states, each shown with its own
 * gateway style.
 */
enum class LteGatewayState {
    StateA,
    StateB,
    StateC,
    StateD
}
