/*
 * Copies Play Billing SkuDetails into the price presentation model field by field; for example a
 * 4.99 price arrives as 4990000 micros, and the period keeps its ISO 8601 text such as P1M.
 */
package com.galdenix.residential.presentation.membership.mapper

import com.android.billingclient.api.SkuDetails
import com.galdenix.residential.presentation.membership.model.MembershipInAppSubscriptionPricePresentationModel

class SkuDetailsToMembershipInAppSubscriptionPriceMapper {
    fun map(input: SkuDetails): MembershipInAppSubscriptionPricePresentationModel {
        return MembershipInAppSubscriptionPricePresentationModel(
            priceAndCurrency = input.price,
            priceInMicros = input.priceAmountMicros,
            priceCurrencyCodeISO4217 = input.priceCurrencyCode,
            subscriptionPeriod = input.subscriptionPeriod
        )
    }
}
