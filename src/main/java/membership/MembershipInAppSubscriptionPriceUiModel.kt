/*
 * Holds display-ready text for a subscription price and its billing period.
 */
package membership

data class MembershipInAppSubscriptionPriceUiModel(
    val priceAndCurrency: String,
    val subscriptionPeriod: String
)
