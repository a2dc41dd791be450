/*
 * View state for topology node actions; by default neither action is offered and the store URL is
 * empty.
 */
package topology

import app.valranor.contract.ViewState

data class TopologyActionsViewState(
    val canClaimNode: Boolean = false,
    val canPurchaseNode: Boolean = false,
    val nodeStoreUrl: String = "",
) : ViewState
