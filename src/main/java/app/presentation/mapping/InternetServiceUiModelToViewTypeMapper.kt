package app.presentation.mapping

import app.common.mapper2.UiMapper
import app.nodes.summary.GatewayState
import com.galdenix.residential.ui.adapt.tabcontainer.adapter.NetworkUsageCardsContainerAdapter.NetworkUsageCardType

/**
 * Picks the network usage card shown for a gateway: the ISP card for an ISP gateway, the LTE card
 * for an LTE gateway.
 */
class InternetServiceUiModelToViewTypeMapper : UiMapper<GatewayState, NetworkUsageCardType>() {

    override fun mapInput(input: GatewayState): NetworkUsageCardType =
        when (input) {
            is GatewayState.IspGatewayState -> NetworkUsageCardType.ISP
            is GatewayState.LteGatewayState -> NetworkUsageCardType.LTE
        }
}
