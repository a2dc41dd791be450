/*
 * Converts the optional LTE node gateway transition state into the UI connection state by a direct
 * two-way lookup.
 */
package app.mapper.connection2

import app.common.mapper2.UiMapper
import app.lte.transition.OptionalLteNodeGatewayTransitionState
import javax.inject.Inject

class ConnectionStateMapper @Inject constructor() :
    UiMapper<OptionalLteNodeGatewayTransitionState, ConnectionState>() {

    override fun mapInput(input: OptionalLteNodeGatewayTransitionState): ConnectionState =
        when (input) {
            OptionalLteNodeGatewayTransitionState.Enabled -> ConnectionState.Connected
            OptionalLteNodeGatewayTransitionState.Disabled -> ConnectionState.Disconnected
        }
}
