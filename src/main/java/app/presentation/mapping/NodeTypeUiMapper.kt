/*
 * Converts a node type to a StatusIndicator singleton that supplies the default icon and name
 * colour for a node.
 */
package app.presentation.mapping

import app.common.mapper2.UiMapper
import app.nodes.summary.StatusIndicator
import nodes.summary.presentation.NodesSummaryNodePresentationModel

class NodeTypeUiMapper : UiMapper<NodesSummaryNodePresentationModel.NodeType, StatusIndicator>() {
    override fun mapInput(input: NodesSummaryNodePresentationModel.NodeType): StatusIndicator {
        // NodeUiMapper uses iconRes and colorRes from this indicator only when the node is not
        // offline.
        return when (input) {
            NodesSummaryNodePresentationModel.NodeType.Primary -> StatusIndicator.OnlineStatusIndicator.INSTANCE
            NodesSummaryNodePresentationModel.NodeType.Secondary -> StatusIndicator.WhiteStatusIndicator.INSTANCE
        }
    }
}
