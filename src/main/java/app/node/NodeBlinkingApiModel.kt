/*
 * API-layer model pairing a node ID with its blinking mode.
 */
package app.node

import com.galdenix.common.data.node.model.NodeBlinkingModeApiModel

data class NodeBlinkingApiModel(
    val nodeId: String,
    val mode: NodeBlinkingModeApiModel
)
