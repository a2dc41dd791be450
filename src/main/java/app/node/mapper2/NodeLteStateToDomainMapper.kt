/*
 * Chooses an LteGatewayState from the gateway's model type and its LTE activation state, using
 * nested when expressions and no stored state.
 */
package app.node.mapper2

import app.domain.ActivationFilter
import app.domain.LteLinkState
import app.node.domain.LteGatewayState
import mapper.DomainMapper
import com.galdenix.wifi.domain.node.model.NodeModelType

class NodeLteStateToDomainMapper :
    DomainMapper<NodeLteStateToDomainMapper.MapperInput, LteGatewayState>() {

    data class MapperInput(
        val gatewayModelType: NodeModelType,
        val lteState: ActivationFilter
    )

    /**
     * Only TelreTiaLte gateways have an LTE state; every other model gives NotApplicable.
     */
    override fun map(input: MapperInput): LteGatewayState = when (input.gatewayModelType) {
        /**
         * For a TelreTiaLte gateway, ServiceAvailable with a NoModem, NoSim, BadSim, NoCoverage or
         * NoConnection link gives StateD. ServiceAvailable with any other link gives StateA, and
         * any other activation state gives StateB. Every other model type gives StateC.
         */
        NodeModelType.TelreTiaLte -> when (val currentState = input.lteState) {
            is ActivationFilter.ServiceAvailable -> when (currentState.linkState) {
                is LteLinkState.NoModem,
                is LteLinkState.NoSim,
                is LteLinkState.BadSim,
                is LteLinkState.NoCoverage,
                is LteLinkState.NoConnection -> LteGatewayState.StateD

                else -> LteGatewayState.StateA
            }

            else -> LteGatewayState.StateB
        }

        else -> LteGatewayState.StateC
    }
}
