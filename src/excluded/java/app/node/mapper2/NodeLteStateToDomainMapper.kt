package app.node.mapper2

import app.domain.ActivationFilter
import app.domain.LteLinkState
import app.node.domain.LteStateDomainModel
import mapper.DomainMapper
import com.galdenix.wifi.domain.node.model.NodeModelType

/**
 * Decides the LTE state from the gateway model and its activation filter.
 */
internal class NodeLteStateToDomainMapper :
    DomainMapper<NodeLteStateToDomainMapper.MapperInput, LteStateDomainModel>() {

    data class MapperInput(
        val gatewayModelType: NodeModelType,
        val lteState: ActivationFilter
    )

    /**
     * Only TelreTiaLte gateways have an LTE state; every other model gives NotApplicable.
     */
    override fun map(input: MapperInput): LteStateDomainModel = when (input.gatewayModelType) {
        /**
         * Only a restricted-when-active filter can give Restricted or Allowed; any other filter
         * gives Unrestricted.
         */
        NodeModelType.TelreTiaLte -> when (val currentState = input.lteState) {
            is ActivationFilter.RestrictedWhenActiveFilter -> when (currentState.linkState) {
                is LteLinkState.Disconnected,
                is LteLinkState.Searching,
                is LteLinkState.Connected,
                is LteLinkState.Idle,
                is LteLinkState.Failed -> LteStateDomainModel.Restricted

                else -> LteStateDomainModel.Allowed
            }

            else -> LteStateDomainModel.Unrestricted
        }

        else -> LteStateDomainModel.NotApplicable
    }
}
