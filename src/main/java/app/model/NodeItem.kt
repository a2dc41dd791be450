/*
 * A list entry is either a real node with its display flags or a placeholder holding no data.
 */
package app.model

sealed class NodeItem {
    data class Node(
        val nickname: String,
        val isGateway: Boolean,
        val drawNode: Boolean,
        val isResidentialGateway: Boolean,
    ) : NodeItem()
    object Placeholder : NodeItem()
}
