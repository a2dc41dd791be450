/*
 * Maps each LinkState to the ConnectionHealth of the same name. The when expression must stay
 * exhaustive to compile.
 */
package app.mapping5

import mapper.DomainMapper
import connectiondomain.ConnectionHealth
import connectiondata.LinkState

class ConnectionStatusMapper : DomainMapper<LinkState, ConnectionHealth>() {
    override fun map(input: LinkState) = when (input) {
        LinkState.Up -> ConnectionHealth.Up
        LinkState.Down -> ConnectionHealth.Down
    }
}
