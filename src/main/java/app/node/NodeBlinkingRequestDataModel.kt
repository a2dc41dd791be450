/*
 * Data-layer request naming a node and the blinking mode it carries.
 */
package app.node

import com.galdenix.common.data.node.model.NodeBlinkingModeDataModel

data class NodeBlinkingRequestDataModel(
    val nodeId: String,
    val blinkingMode: NodeBlinkingModeDataModel
)
