/*
 * Carries transaction id, purchase token and purchased SKU together, compared by value as a data
 * class.
 */
package app.subscription2

data class AuthorizeSubscriptionRequestDomainModel(
    val transactionId: String,
    val purchaseToken: String,
    val purchasedItemSku: String
)
