package com.galdenix.wifi.data.subscription.model

import kotlinx.serialization.Serializable

/**
 * A [SubscriptionStatusDataModel] object describes the subscription status for a user account.
 */
@Serializable
sealed class SubscriptionStatusDataModel {
    /**
     * Describes a basic free account.
     */
    @Serializable
    object Basic : SubscriptionStatusDataModel()

    /**
     * Describes a monthly subscription.
     */
    @Serializable
    object Monthly : SubscriptionStatusDataModel()

    /**
     * Describes a lifetime subscription.
     */
    @Serializable
    object Lifetime : SubscriptionStatusDataModel()

    /**
     * Describes a membership subscription.
     */
    @Serializable
    object Membership : SubscriptionStatusDataModel()

    /**
     * Describes a grandfathered subscription status.
     */
    @Serializable
    object Grandfathered : SubscriptionStatusDataModel()

    /**
     * Describes a status which requires the user to make a purchase.
     */
    @Serializable
    object MustPurchase : SubscriptionStatusDataModel()
}
