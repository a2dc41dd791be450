/*
 * Translates each of the four domain LTE gateway states into exactly one presentation state. The
 * when has no else branch, so a new domain state must be mapped here before the code compiles.
 */
package app.network.mapping

import app.mapping4.PresentationMapper
import app.node.domain.LteGatewayState
import nodes.summary.presentation.LteGatewayStatePresentationModel

class LteGatewayStateMapper : PresentationMapper<LteGatewayState, LteGatewayStatePresentationModel>() {
    override fun map(input: LteGatewayState) = when (input) {
        LteGatewayState.StateA -> LteGatewayStatePresentationModel.Active
        LteGatewayState.StateB -> LteGatewayStatePresentationModel.ImageActive
        LteGatewayState.StateC -> LteGatewayStatePresentationModel.Inactive
        LteGatewayState.StateD -> LteGatewayStatePresentationModel.Tinted
    }
}
