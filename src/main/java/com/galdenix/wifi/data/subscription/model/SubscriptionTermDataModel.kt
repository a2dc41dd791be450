/*
 * Serializable sealed hierarchy of subscription terms, where three singletons cover the fixed
 * cases and carry no data.
 */
package com.galdenix.wifi.data.subscription.model

import kotlinx.serialization.Serializable

@Serializable
sealed class SubscriptionTermDataModel {

    @Serializable
    object None : SubscriptionTermDataModel()

    /**
     * Covers any other term length as a raw month count, with no range check.
     */
    @Serializable
    data class Other(
        val termMonths: Int
    ) : SubscriptionTermDataModel()

    @Serializable
    object Annual : SubscriptionTermDataModel()

    @Serializable
    object Monthly : SubscriptionTermDataModel()
}
