/*
 * Closed set of navigation destinations for a topology node: purchase, claim, or no action, so a
 * when over them can be exhaustive.
 */
package topology

import app.common.navigation.PresentationDestination

sealed class TopologyNodeAction : PresentationDestination {
    /**
     * The store URL is optional and defaults to null.
     */
    data class PurchaseNode(val storeUrl: String? = null) : TopologyNodeAction()
    object ClaimNode : TopologyNodeAction()
    object NoNodeAction : TopologyNodeAction()
}
