/*
 * Reduces the aliased network state to a success flag that is true only for Connected, checked
 * exhaustively.
 */
package app.mapping5

import mapper.DomainMapper
import app.ui.state2.TalbeNexState as FlexNetworkState

internal class IsSuccessMapper : DomainMapper<FlexNetworkState, Boolean>() {

    override fun map(input: FlexNetworkState): Boolean = when (input) {
        is FlexNetworkState.Connected -> true
        is FlexNetworkState.Disconnected -> false
    }
}
