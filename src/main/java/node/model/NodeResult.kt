/*
 * Outcome for one node: success lists all node ids, failure carries the claiming exception.
 */
package node.model

/**
 * Sealed, so a when over results can cover both cases exhaustively.
 */
sealed class NodeResult(open val nodeId: String) {

    data class Success(override val nodeId: String, val allNodes: Collection<String>) : NodeResult(nodeId)

    data class Failure(override val nodeId: String, val nodeClaimingException: NodeClaimingException) : NodeResult(nodeId)
}
