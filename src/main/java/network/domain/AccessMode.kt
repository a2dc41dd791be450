package network.domain

/**
 * How much of the ISP summary the signed-in user may act on: limited or full access.
 */
sealed class AccessMode {
    object Limited : AccessMode()

    object Full : AccessMode()
}
