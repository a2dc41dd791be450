/*
 * Builds the nodes summary UI model. It picks a title from the node count and a subtitle from the
 * device counts, both read from resources. It then maps the gateway list through GatewayUiMapper
 * and the node list through NodeUiMapper, and sets each show flag from whether its list is
 * non-empty.
 */
package app.presentation.mapping

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.nodes.summary.NodesSummaryUiModel
import com.plumewifi.plume.R
import nodes.summary.presentation.NodesSummaryPresentationModel

class GatewaySummaryUiMapper(
    private val resources: Resources,
    private val gatewayPresentationToUiModelMapper: GatewayUiMapper,
    private val nodeUiModelMapper: NodeUiMapper,
) : UiMapper<NodesSummaryPresentationModel, NodesSummaryUiModel>() {

    override fun mapInput(input: NodesSummaryPresentationModel): NodesSummaryUiModel {
        val nodesCount = input.nodesCount
        val nodesTitle = when {
            // A count of zero or less uses the fixed no-pods string instead of the plural. For
            // example, nodesCount 3 selects the plural form for quantity 3 and formats 3 into it.
            nodesCount <= 0 -> resources.getString(R.string.adapt_nodes_summary_no_pods_title)
            else -> resources.getQuantityString(
                R.plurals.adapt_nodes_summary_nodes_title,
                nodesCount,
                nodesCount
            )
        }

        // connectedDevicesCount picks the plural form. The format arguments are the connected
        // count then the online count, so 5 and 2 fill the first and second placeholders. The
        // order of the list items is kept by map.
        return NodesSummaryUiModel(
            title = nodesTitle,
            description = resources.getQuantityString(
                R.plurals.adapt_nodes_summary_connected_devices_subtitle,
                input.connectedDevicesCount,
                input.connectedDevicesCount,
                input.onlineDevicesCount
            ),
            gatewayNodes = input.gatewayNodes.map(gatewayPresentationToUiModelMapper::map),
            showGatewayNodes = input.gatewayNodes.isNotEmpty(),
            nodes = input.nodes.map(nodeUiModelMapper::map),
            showNodes = input.nodes.isNotEmpty(),
            lastNetworkOptimizationTime = input.lastNetworkOptimizationTime
        )
    }
}
