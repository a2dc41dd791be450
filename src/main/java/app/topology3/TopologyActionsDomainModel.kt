/*
 * Flags whether a node can be claimed or bought; the purchase link may be null.
 */
package app.topology3

data class TopologyActionsDomainModel(
    val canClaimNode: Boolean,
    val canPurchaseNode: Boolean,
    val purchaseNodeUrl: String?,
)
