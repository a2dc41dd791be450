/*
 * Holds one subscription price for display; defaults let it be built without arguments.
 */
package com.galdenix.residential.presentation.membership.model

data class MembershipInAppSubscriptionPricePresentationModel(
    val priceAndCurrency: String = "",
    val priceInMicros: Long = 0L,
    val priceCurrencyCodeISO4217: String = "",
    val subscriptionPeriod: String = "",
)
