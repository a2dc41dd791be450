/*
 * The states form a sealed hierarchy, so a when over VallaToState can cover every case without
 * else.
 */
package app.network.vallato

import app.nodes.discovery.AddNodesStatus

/**
 * Represents the state of the node claim flow.
 */
sealed class VallaToState {
    object Cleared : VallaToState()
    object Idle : VallaToState()
    /**
     * Data class states compare by their fields, unlike the object states.
     */
    data class PostAddNodes(val postAddNodes: AddNodesStatus) : VallaToState()
    data class NodeClaimedByAnotherUser(val nodeId: String, val nodeAlreadyClaimedExplanationUrl: String) : VallaToState()
    data class Waiting(val ssid: String, val remainingMinutes: Int) : VallaToState()
}
