/*
 * Converts the four LTE gateway presentation states to their GatewayStyle objects, one to one, for
 * GatewayUiMapper.
 */
package app.presentation.mapping

import app.common.mapper2.UiMapper
import app.nodes.summary.GatewayStyle
import nodes.summary.presentation.LteGatewayStatePresentationModel

class LteGatewayStateUiMapper : UiMapper<LteGatewayStatePresentationModel, GatewayStyle>() {

    override fun mapInput(input: LteGatewayStatePresentationModel): GatewayStyle {
        // This when has no else branch, so any new state added to the input type needs a branch
        // here.
        return when (input) {
            LteGatewayStatePresentationModel.Active -> GatewayStyle.ActiveGatewayStyle
            LteGatewayStatePresentationModel.Inactive -> GatewayStyle.InactiveGatewayStyle
            LteGatewayStatePresentationModel.ImageActive -> GatewayStyle.ImageActiveGatewayStyle
            LteGatewayStatePresentationModel.Tinted -> GatewayStyle.TintedGatewayStyle
        }
    }
}
