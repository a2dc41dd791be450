/*
 * Pairs a node's id with the enabled state requested for it.
 */
package ui.state

data class NodeEthernetStateRequestUiModel(
    val nodeId: String,
    val isEnabled: Boolean
)
