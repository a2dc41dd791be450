/*
 * Builds the UI model for one node. The node type goes through NodeTypeUiMapper to get an
 * indicator, and the strength goes through ConnectionStrengthUiMapper to get a SignalQuality. An
 * offline strength overrides the indicator's icon and name colour. The status label and colour
 * always come from the SignalQuality.
 */
package app.presentation.mapping

import app.common.mapper2.UiMapper
import app.nodes.summary.NodesSummaryNodeUiModel
import app.nodes.summary.SignalQuality
import com.plumewifi.plume.R
import nodes.summary.presentation.NodesSummaryNodePresentationModel

class NodeUiMapper(
    private val nodeTypeMapper: NodeTypeUiMapper,
    private val nodeConnectivityStatusMapper: ConnectionStrengthUiMapper,
) : UiMapper<NodesSummaryNodePresentationModel, NodesSummaryNodeUiModel>() {
    override fun mapInput(input: NodesSummaryNodePresentationModel): NodesSummaryNodeUiModel {
        // Both helpers are called before the model is built because the icon and colour choices
        // below depend on their results.
        val nodeTypeIndicator = nodeTypeMapper.map(input.type)
        val connectionStrength = nodeConnectivityStatusMapper.map(input.strengthType)

        return NodesSummaryNodeUiModel(
            id = input.id,
            iconResourceId = when {
                // Both offline branches give the same drawable, so any offline node gets the
                // offline icon whatever its type or gateway flag. Only online nodes use the type
                // indicator's icon.
                connectionStrength == SignalQuality.OfflineSignalQuality.INSTANCE && input.isResidentialGateway ->
                    R.drawable.ic_adapt_node_offline

                connectionStrength == SignalQuality.OfflineSignalQuality.INSTANCE ->
                    R.drawable.ic_adapt_node_offline

                else -> nodeTypeIndicator.iconRes
            },
            name = input.name,
            nameColorResourceId = when {
                // Offline nodes get the node_not_connected colour. Otherwise the name colour comes
                // from the type indicator.
                connectionStrength == SignalQuality.OfflineSignalQuality.INSTANCE -> R.color.node_not_connected
                else -> nodeTypeIndicator.colorRes
            },
            connectedDeviceCount = input.connectedDevices,
            connectivityStatusResourceId = connectionStrength.labelRes,
            connectivityStatusColorResourceId = connectionStrength.colorRes,
            isResidentialGateway = input.isResidentialGateway
        )
    }
}
