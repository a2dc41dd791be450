/*
 * Maps each gateway state to a status UI model: InitialState to Initial, Connected to Ready,
 * Failed to Error.
 */
package app.mapper.status

import app.common.mapper2.UiMapper
import app.ui.status.StatusUiModel
import gateway.GatewayState

class StatusMapper : UiMapper<GatewayState, StatusUiModel>() {
    override fun mapInput(input: GatewayState) = when (input) {
        GatewayState.InitialState -> StatusUiModel.Initial
        GatewayState.Connected -> StatusUiModel.Ready
        GatewayState.Failed -> StatusUiModel.Error
    }
}
