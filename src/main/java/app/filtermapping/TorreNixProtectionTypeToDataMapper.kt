/*
 * Turns the protection tier chosen for a summary or events request into the connection state the
 * request carries.
 */
package app.filtermapping

import app.choice.Tier
import app.visibility.ConnectionState
import mapper.DomainMapper

/**
 * The protection type of a summary or events request.
 */
class TorreNixProtectionTypeToDataMapper : DomainMapper<Tier, ConnectionState>() {
    /**
     * Beta and Gamma get their own states, and every other tier, Alpha included, falls to
     * Disconnected.
     */
    override fun map(input: Tier): ConnectionState = when (input) {
        is Tier.Beta -> ConnectionState.Connected.INSTANCE
        is Tier.Gamma -> ConnectionState.Connecting.INSTANCE
        else -> ConnectionState.Disconnected.INSTANCE
    }
}
